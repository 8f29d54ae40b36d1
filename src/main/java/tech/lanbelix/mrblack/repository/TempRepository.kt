package tech.lanbelix.mrblack.repository

import android.content.Context
import tech.lanbelix.mrblack.source.DataSource

/**
 * The repository of the simple screens: only the stored session of [Repository].
 */
class TempRepository(context: Context, dataSource: DataSource) : Repository(context, dataSource)
