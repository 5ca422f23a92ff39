// Stand-in for androidx.databinding's DataBindingComponent (Google's repository is not reachable here).
package androidx.databinding;

public interface DataBindingComponent {
}
