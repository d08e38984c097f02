/*
 * Declares a marker interface that adds nothing to ri.e_2.
 */
package builtins;

import ri.e0_2;

public interface BuiltInsPackageSource extends e0_2 { }
