package holder

typealias ViewBindingHolder<VB> = bindings.ViewBindingHolder<VB>
