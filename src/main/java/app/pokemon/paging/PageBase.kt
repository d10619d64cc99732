/*
 * Declares a sealed base type whose instances carry a page size.
 */
package app.pokemon.paging

sealed class PageBase(val pageSize: Int)
