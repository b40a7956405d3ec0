package bindings

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Holds the ViewBinding of a page. bind() inflates the binding class named by the page's generic
 * superclass (the VB of `Page : Base<VB>()`) and makes its root the page's content view.
 */
class ViewBindingHolder<VB : ViewBinding> {

    private var binding: VB? = null

    fun get(): VB = binding ?: throw IllegalStateException("binding is read before the page was bound")

    fun bind(activity: Activity): View {
        val created = inflate(activity.javaClass, activity.layoutInflater)
        binding = created
        activity.setContentView(created.root)
        return created.root
    }

    /** Inflates the fragment's binding into container (not attached) and returns its root. */
    @Suppress("UNCHECKED_CAST")
    fun create(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): View {
        val bindingClass = bindingClassOf(fragment.javaClass)
        val created = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        binding = created
        return created.root
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflate(pageClass: Class<*>, inflater: LayoutInflater): VB =
        bindingClassOf(pageClass).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB

    private fun bindingClassOf(pageClass: Class<*>): Class<*> {
        var type: Class<*>? = pageClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                val bindingClass = generic.actualTypeArguments.filterIsInstance<Class<*>>()
                    .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                if (bindingClass != null) {
                    return bindingClass
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("no ViewBinding type argument on ${pageClass.name}")
    }
}
