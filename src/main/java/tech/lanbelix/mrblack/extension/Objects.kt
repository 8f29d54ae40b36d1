/*
 * Small list and text helpers that turn null lists into empty ones and null text into a
 * caller-chosen stub.
 */
package tech.lanbelix.mrblack.extension

fun <T> T.singleToList(): List<T> = listOf(this)

fun <T:Any> List<T>.join(separator: String = ""): String {
    if (isEmpty()) return ""
    val stringBuilder = StringBuilder()
    // Appends each element but the last followed by the separator, then the last alone, so [1, 2,
    // 3] with "," gives 1,2,3.
    for (i in 0 until lastIndex) {
        stringBuilder.append(this[i]).append(separator)
    }
    return stringBuilder.append(this[lastIndex]).toString()
}

fun <T> List<T>?.safe(): List<T> = this ?: emptyList()

fun CharSequence?.safe(stub: String = ""): String {
    if (this == null) return stub
    return this.toString()
}

fun String?.safe(stub: String = ""): String {
    if (this == null) return stub
    return this
}
