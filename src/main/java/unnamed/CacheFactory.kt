/*
 * Supplies a new Cache.Entry bound to the held cache on every call.
 */
package unnamed

class CacheFactory(val cache: Cache) : Function0<Cache.Entry> {
    override fun invoke(): Cache.Entry {
        return Cache.Entry(cache)
    }
}
