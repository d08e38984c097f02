/*
 * Base package-fragment descriptor tied to a module and a name, passing fqName.g() to q_2 as its
 * own name.
 */
package coroutine

import qj.FqName
import ri.ModuleDescriptor
import ri.PackageFragmentDescriptor
import ri.SourceElement
import ri.l_2

abstract class i0_2(
  module: ModuleDescriptor,
  final override val fqName: FqName
) : q_2(module, si.h_2.a_2.a, fqName.g(), SourceElement.a), PackageFragmentDescriptor {
  /**
   * Built once at construction and returned by toString.
   */
  private val description: String = "package $fqName of $module"

  final override fun getContainingDeclaration(): ModuleDescriptor {
    // Narrows the inherited container with a cast, which throws if the super value is not a
    // ModuleDescriptor.
    return super.getContainingDeclaration() as ModuleDescriptor
  }

  final override fun <R, D> accept(visitor: l_2<R, D>, data: D?): R {
    // Double dispatch: the visitor's b overload receives this fragment.
    return visitor.b(this, data)
  }

  override fun getSource(): SourceElement {
    return SourceElement.a
  }

  override fun toString() = description
}
