package collectionutil

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as Item
import kotlin.reflect.jvm.internal.impl.utils.SmartList as ItemList

// Adds the second collection to the first. A LinkedHashSet passed as first is changed in place.
@Suppress("unused")
fun <T> union(first: Collection<T>?, second: Collection<T>): Collection<T>? {
	// An empty second returns first unchanged, even when first is null.
	if (second.isEmpty()){
		return first
	}

	if (first == null){
		return second
	}

	// Only a LinkedHashSet is changed in place; any other first is copied.
	return when (first){
		is LinkedHashSet -> first.apply { addAll(second) }
		else -> LinkedHashSet(first).apply { addAll(second)}
	}
}

// Keeps every entry that is neither null nor the shared empty instance.
fun Iterable<Item?>.filterDefined(): ItemList<Item> {
	val definedCollection = ItemList<Item>()
	for (i in this){
		if (i != null && i !== Item.Empty.INSTANCE) {
			definedCollection.add(i)
		}
	}
	return definedCollection
}
