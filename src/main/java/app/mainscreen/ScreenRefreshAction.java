/*
 * When invoked, calls resetAndRefresh on the held fragment and returns n_2.a. Reading Companion
 * has no effect on the result.
 */
package app.mainscreen;

import app.util2.LambdaBase;

import dh.n_2;

import kotlin.jvm.functions.Function0;

public final class ScreenRefreshAction extends LambdaBase implements Function0 {
    public final MainFragment viewModel;

    public ScreenRefreshAction(MainFragment viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override public Object invoke() {
        MainFragment fragment = viewModel;
        MainFragment.Companion companion = MainFragment.Companion;
        fragment.resetAndRefresh();
        return n_2.a;
    }
}
