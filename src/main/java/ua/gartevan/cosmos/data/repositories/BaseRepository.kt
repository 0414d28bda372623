/*
 * Declares an empty marker interface with no members.
 */
package ua.gartevan.cosmos.data.repositories

interface BaseRepository
