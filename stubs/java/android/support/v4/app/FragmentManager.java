// Stand-in for the unserved support-v4 FragmentManager: Glide 3.8.0 names it; AndroidX screens are never one, so Glide uses framework fragments.
package android.support.v4.app;

public abstract class FragmentManager {
}
