// Stand-in for the in-house DialogFragment base (androidx.fragment.app.DelegateDialogFragment, not an androidx class): a DialogFragment with a show that tolerates a saved or destroyed host.
package androidx.fragment.app;

public class DelegateDialogFragment extends DialogFragment {

    /**
     * Shows the dialog like show(); after the host saved its state the fragment is added with
     * commitAllowingStateLoss, and with no usable manager nothing happens.
     */
    public void safeShow(FragmentManager manager, String tag) {
        if (manager == null || manager.isDestroyed()) {
            return;
        }
        try {
            if (manager.isStateSaved()) {
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
            } else {
                show(manager, tag);
            }
        } catch (IllegalStateException e) {
            // the host went away between the checks and the commit
        }
    }
}
