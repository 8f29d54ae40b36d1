/*
 * Loads the coloured tags of the venue stored in the data source, passing the stored API key and
 * venue id through the Repository single helper.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.ColoredTagsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.source.DataSource

class TagsAdditionRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    /**
     * Created lazily, on the first call to getColoreddTags.
     */
    private val tagsService: ColoredTagsService by lazy {
        ApiService.getRetrofit(context, false).create(ColoredTagsService::class.java)
    }

    /** The stored venue's coloured tags. */
    fun getColoreddTags(): Single<List<TagTO>> = single(tagsService.getColoredTags(dataSource.apiKey, dataSource.venue.id))
}
