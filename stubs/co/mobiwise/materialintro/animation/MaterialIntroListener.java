// Stand-in for the MaterialIntroView library (no registry here serves it).
package co.mobiwise.materialintro.animation;

public interface MaterialIntroListener {
    void onUserClicked(String materialIntroViewId);
}
