// Stand-in for the MaterialIntroView library (no registry here serves it).
package co.mobiwise.materialintro.shape;

public enum Focus {
    MINIMUM
}
