/*
 * Creates a PurchaseStateManager from the BillingManager and TrialManager held in the scope, the
 * types built by ContextServiceDefinition and RepositoryDefinition.
 */
package app.di;

import org.koin.core.scope.Scope;
import ads.BillingManager;
import ads.PurchaseStateManager;
import ads.TrialManager;
import app.util2.s_2;

public final class CompositeServiceDefinition extends nh.i_2 implements mh.p_2 {
	/**
	 * Shared instance; the class declares no fields of its own.
	 */
	public static final CompositeServiceDefinition INSTANCE = new CompositeServiceDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		Object billingManager = ((Scope) $this$single).get(s_2.a(BillingManager.class), null, null);
		Object trialManager = ((Scope) $this$single).get(s_2.a(TrialManager.class), null, null);
		return new PurchaseStateManager((BillingManager) billingManager, (TrialManager) trialManager);
	}

	public CompositeServiceDefinition() {
		super(2);
	}
}
