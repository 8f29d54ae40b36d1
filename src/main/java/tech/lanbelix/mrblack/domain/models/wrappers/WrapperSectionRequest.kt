/*
 * Bundles a snapshot with the layouts, tables and sections that go with it in one request.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.domain.Snapshot
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.TableWithSeating
import tech.lanbelix.mrblack.domain.models.LayoutTO

/**
 * Every field has a default, a new Snapshot or an empty list, so callers may pass only the parts
 * they have.
 */
data class WrapperSectionRequest(
    val snapshot: Snapshot = Snapshot(),
    val layouts:  List<LayoutTO> = listOf(),
    val tables:   List<TableWithSeating> = listOf(),
    val sections: List<TableSectionTO> = listOf(),
)
