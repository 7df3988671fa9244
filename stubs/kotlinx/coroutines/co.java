// Stand-in for an obfuscated kotlinx-coroutines facade name (kotlinx.coroutines.co, SupervisorKt): a() makes a
// supervisor job under the given parent (none for null), as a view's own coroutine scope uses.
package kotlinx.coroutines;

public final class co {
    private co() {
    }

    public static CompletableJob a(Job parent) {
        return SupervisorKt.SupervisorJob(parent);
    }
}
