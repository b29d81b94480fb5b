/*
 * Merges two collections into an insertion-ordered set; an empty target returns source unchanged
 * (even null), and a LinkedHashSet source is mutated in place.
 */
package app.collections

object CollectionMerger {

    /**
     * 合并两个集合；source 为 LinkedHashSet 时直接在其上追加，否则返回新的 LinkedHashSet
     */
    fun <T> union(
        source: Collection<T>?,
        target: Collection<T>
    ): Collection<T>? {
        if (target.isEmpty()) return source
        if (source == null) return target

        return if (source is LinkedHashSet<T>) {
            source.apply { addAll(target) }
        } else {
            LinkedHashSet<T>(source).apply { addAll(target) }
        }
    }
}
