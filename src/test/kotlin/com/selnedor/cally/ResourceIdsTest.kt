/*
 * Checks by reflection that the static fields of ResourceIds.Ids hold 572 consecutive ints from
 * 0x7f090000, in the same order as their sorted names.
 */
package com.selnedor.cally

import java.lang.reflect.Modifier
import kotlin.test.Test
import kotlin.test.assertEquals

class ResourceIdsTest {
    @Test
    fun idsRunUpwardByOneInNameOrder() {
        val fields = ResourceIds.Ids::class.java.declaredFields
            .filter { Modifier.isStatic(it.modifiers) }
            .sortedBy { it.getInt(null) }
        assertEquals(572, fields.size)
        fields.forEachIndexed { i, field -> assertEquals(0x7f090000 + i, field.getInt(null), field.name) }
        assertEquals(fields.map { it.name }.sorted(), fields.map { it.name })
        for (d in 0..9) {
            // Lets pin_0 + d stand for the id of digit d.
            assertEquals(ResourceIds.Ids::class.java.getField("pin_$d").getInt(null), ResourceIds.Ids.pin_0 + d)
        }
    }
}
