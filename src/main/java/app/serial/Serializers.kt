/*
 * Extension lookups on b_2. Each first tries the receiver's own a or b lookup, and only when that
 * returns null falls back to wh.c_2 with the receiver's c() result.
 */
package app.serial

import vh.c_2
import vh.f_2
import serialization.b_2

fun <T : Any> b_2<T>.findDeserializer(decoder: c_2, klassName:String?) : Deserializer<T>{
    return a(decoder, klassName)?: wh.c_2.a(klassName, this.c())
}

fun <T : Any> b_2<T>.findSerializer(encoder: f_2, value :T): Serializer<T>{
    return b(encoder, value) ?: wh.c_2.b(value::class, this.c())
}
