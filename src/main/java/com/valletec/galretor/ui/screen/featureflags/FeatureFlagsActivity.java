/*
 * Hosts a FeatureFlagsFragment inside a FragmentContainerView that is created in code as the
 * content view. The fragment is added only on first creation; the FragmentManager restores it when
 * the activity is recreated.
 */
package com.valletec.galretor.ui.screen.featureflags;

import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import ui.activity.BaseActivity;

import app.ext.ShortcutHelper;

import app.featureflags.FeatureFlagsFragment;

public final class FeatureFlagsActivity extends BaseActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        FragmentContainerView fragmentContainer = new FragmentContainerView(this);
        setContentView(fragmentContainer);
        setTitle(getString(2131951950));
        
        // A non-null bundle means the FragmentManager is restoring an existing fragment, and
        // adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            final FeatureFlagsFragment featureFlagsFragment = new FeatureFlagsFragment();
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(ShortcutHelper.getContentViewId(this), featureFlagsFragment);
            transaction.commit();
        }
    }
}
