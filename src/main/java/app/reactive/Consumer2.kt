package app.reactive

/** The RxJava consumer, under the name its callers use. */
typealias Consumer2<T> = io.reactivex.rxjava3.functions.Consumer<T>
