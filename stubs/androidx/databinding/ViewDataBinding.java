// Stand-in for androidx.databinding's ViewDataBinding (Google's repository is not reachable here).
package androidx.databinding;

public abstract class ViewDataBinding {
}
