package tech.lanbelix.mrblack.domain.models.tags

import tech.lanbelix.mrblack.domain.TagTO

/**
 * A venue tag in its list order: the same data as TagTO, which carries orderIndex.
 */
class TagWithOrderTO : TagTO()
