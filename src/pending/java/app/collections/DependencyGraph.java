/*
 * The int constructor fills the four slots with empty collections. The Provider constructor feeds
 * get(), which builds a CoreService. addNode and visit read edges as a SimpleArrayMap from a node
 * to its list of dependencies, so they work only after the int constructor with a value other than
 * 1.
 */
package app.collections;

import android.util.SparseArray;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;

import core.CoreClient;
import core.CoreConfig;
import core.CoreService;
import core.CoreStore;

import inject.Provider;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import androidx.core.util.Pools;

import runtime.RuntimeContext;

/*
 * Holds four values. Depending on the constructor they either back a dependency graph
 * or are four providers combined by get().
 */
public class DependencyGraph<T> implements Provider {
    public final Object counts;
    public final Object edges;
    public final Object sorted;
    public final Object visiting;

    /**
     * Only n other than 1 gives the SimpleArrayMap edges that addNode and visit cast to; n equal
     * to 1 stores other collection types there.
     */
    public DependencyGraph(int n) {
        if (n!= 1) {
            this.counts = new Pools.SimplePool(10);
            this.edges = new SimpleArrayMap();
            this.sorted = new ArrayList();
            this.visiting = new HashSet();
        }
        else {
            this.counts = new ArrayMap();
            this.edges = new SparseArray();
            this.sorted = new LongSparseArray(10);
            this.visiting = new ArrayMap();
        }
    }

    public DependencyGraph(Provider counts, Provider edges, Provider sorted, Provider visiting) {
        this.counts = counts;
        this.edges = edges;
        this.sorted = sorted;
        this.visiting = visiting;
    }

    public DependencyGraph(AnimatableColorValue counts, AnimatableColorValue edges, AnimatableFloatValue sorted, AnimatableFloatValue visiting) {
        this.counts = counts;
        this.edges = edges;
        this.sorted = sorted;
        this.visiting = visiting;
    }

    public void addNode(T t) {
        // Only absent keys are inserted, so adding a node again keeps its existing dependency list
        // instead of resetting it to null.
        if (!(((SimpleArrayMap)this.edges).indexOfKey(t) >= 0)) {
            ((SimpleArrayMap)this.edges).put(t, null);
        }
    }

    // Depth-first visit that appends t after its dependencies and fails on cycles.
    public void visit(T t, ArrayList<T> arrayList, HashSet<T> hashSet) {
        ArrayList arrayList2;
        // A node already in the output is skipped, so a node shared by several dependents appears
        // once.
        if (arrayList.contains(t)) {
            return;
        }
        // hashSet holds the nodes on the current recursion path. For A→B→A, visit(A) marks A,
        // visit(B) marks B, and the nested visit(A) finds A marked and throws.
        if (hashSet.contains(t)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(t);
        // A key mapped to null, as addNode stores, counts as having no dependencies; dependencies
        // are visited in list order.
        if ((arrayList2 = (ArrayList)((SimpleArrayMap)this.edges).getOrDefault(t, null)) != null) {
            int n = arrayList2.size();
            for (int i = 0; i < n; ++i) {
                this.visit((T) arrayList2.get(i), arrayList, hashSet);
            }
        }
        // Unmarking t before appending lets another path reach t later without a false cycle
        // report; for A depending on B the output becomes [B, A].
        hashSet.remove(t);
        arrayList.add(t);
    }

        @Override
        public Object get() {
            // The providers are called in slot order and each result is cast to the matching
            // CoreService constructor parameter, so this needs the four-Provider constructor with
            // providers of those types; each call builds a new CoreService.
            Object v = ((Provider)this.counts).get();
            Object v1 = ((Provider)this.edges).get();
            Object v2 = ((Provider)this.sorted).get();
            Object v3 = ((Provider)this.visiting).get();
            CoreService service = new CoreService((CoreConfig)v, (CoreStore)v1, (CoreClient) v2,
                                              (RuntimeContext) v3);
             return service;
            }

}
