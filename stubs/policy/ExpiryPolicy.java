// Stand-in: the result a purchase flow reports to results.ResultListener (library name the code
// uses; not served). It carries nothing: Play billing is not rebuilt and answers unpaid.
package policy;

public final class ExpiryPolicy {
}
