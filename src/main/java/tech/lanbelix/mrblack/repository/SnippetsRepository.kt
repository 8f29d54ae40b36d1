/*
 * Forwards snippet list, create, update and delete calls to the snippets service. Each call is
 * scoped to the id of the venue currently stored in the data source and carries the stored API
 * key, and both are read when the method is called, not on subscription.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.rx.RxSnippetsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.models.chat.Snippet
import tech.lanbelix.mrblack.source.DataSource

/**
 * The stored venue's chat snippets: list, create, update and delete.
 */
class SnippetsRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val snippetsService: RxSnippetsService by lazy {
        ApiService.getRetrofit(context, false).create(RxSnippetsService::class.java)
    }

    fun getSnippets(): Single<List<Snippet>> = snippetsService.getSnippets(dataSource.venue.id, dataSource.apiKey)

    fun createSnippet(snippet: Snippet): Single<Snippet> =
        snippetsService.createSnippet(dataSource.venue.id, dataSource.apiKey, snippet)

    fun updateSnippet(snippet: Snippet): Single<Snippet> =
        snippetsService.updateSnippet(dataSource.venue.id, dataSource.apiKey, snippet)

    /**
     * The snippet id may be null and is passed on unchanged; the result has no body, only
     * completion or an error.
     */
    fun deleteSnippet(snippetId: Long?): Completable =
        snippetsService.deleteSnippet(dataSource.venue.id, snippetId, dataSource.apiKey)
}
