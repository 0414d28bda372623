/*
 * Stores each user's card tokens as one JSON string in encrypted shared preferences, keyed by the
 * user id. The preferences are created lazily on first use and then reused. loadCards decodes the
 * string and maps each cached token back to a domain token. saveCard and deleteCard do a load,
 * change and store cycle under writeMutex, so concurrent writes cannot overwrite each other's
 * changes. Errors come back as a failed Result.
 */
package co.evvalio.android_sdk.data.cards

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import co.evvalio.android_sdk.data.cards.mapper.CachedCardTokenMapper
import co.evvalio.android_sdk.data.cards.model.CachedCardToken
import co.evvalio.android_sdk.domain.credit_card.CardsRepository
import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CardsRepositoryImpl @Inject constructor(
    private val appContext: Context,
    private val cachedCardTokenMapper: CachedCardTokenMapper,
) : CardsRepository {
    private var _preferences: SharedPreferences? = null
    private val json = Json
    private val initMutex = Mutex()
    private val writeMutex = Mutex()

    /**
     * runInterruptible runs the blocking key and file setup on the IO dispatcher and interrupts it
     * if the calling coroutine is cancelled.
     */
    private suspend fun createPreferences(appContext: Context): SharedPreferences = runInterruptible(Dispatchers.IO) {
        val masterKey = MasterKey.Builder(appContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            appContext,
            "secure_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * initMutex ensures that only one coroutine creates the preferences; later callers get the
     * instance already stored in _preferences.
     */
    private suspend fun preferences():SharedPreferences? {
        return initMutex.withLock {
            if (_preferences == null) {
                _preferences = createPreferences(appContext)
            }
            _preferences
        }
    }

    private suspend fun storeCardList(userId: String, list: List<CardTokenDo>) {
        withContext(Dispatchers.IO) {
            val cache = list.map { cardTokenDo ->
                cachedCardTokenMapper.mapTo(cardTokenDo)
            }
            val jsonString = json.encodeToString(cache)
            // commit writes synchronously, so a loadCards that follows sees the new list.
            preferences()!!.edit().putString(userId, jsonString).commit()
        }
    }

    /**
     * Removes every card whose id matches, and stores the list unchanged if none match. loadCards
     * does not take writeMutex, which matters because Mutex is not reentrant and locking it again
     * here would suspend forever.
     */
    override suspend fun deleteCard(userId: String, id: String): Result<Unit> = writeMutex.withLock { withContext(Dispatchers.IO) {
        val existingCardsResult = loadCards(userId)
        if (existingCardsResult.isFailure) {
            return@withContext Result.failure(existingCardsResult.exceptionOrNull()!!)
        }
        // Any exception from mapping, encoding or storing becomes a failed Result.
        val filtered = runCatching {
            val existingCards = existingCardsResult.getOrThrow()
            val list = existingCards.toMutableList()
            list.removeIf { card -> card.id == id }
            storeCardList(userId, list)
        }
        return@withContext filtered
    } }

    override suspend fun loadCards(userId: String): Result<List<CardTokenDo>> = withContext(Dispatchers.IO) {
        return@withContext try {
            // An absent key and a stored empty string both give null here, so both are read as an
            // empty card list.
            val json = preferences()!!.getString(userId, "")
                ?.takeIf { str -> str.isNotEmpty() }
            val cards: List<CardTokenDo> = if (json == null) {
                emptyList()
            } else {
                val list = json.let { jsonEncoded ->
                    this@CardsRepositoryImpl.json.decodeFromString<List<CachedCardToken>>(jsonEncoded)
                        .map { cachedCardToken -> cachedCardTokenMapper.mapFrom(cachedCardToken) }
                }
                list
            }
            Result.success(cards)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun saveCard(userId: String, cardToken: CardTokenDo): Result<Unit> {
        return writeMutex.withLock { withContext(Dispatchers.IO) {
            val existingCardsResult = loadCards(userId)
            if (existingCardsResult.isFailure) {
                return@withContext Result.failure(existingCardsResult.exceptionOrNull()!!)
            }
            return@withContext runCatching {
                val existingCards = existingCardsResult.getOrThrow()
                val mutableList = existingCards.toMutableList()
                // The newest card goes at index 0, so take(4) keeps the four newest. With four
                // cards stored, saving a fifth drops the one that was last.
                mutableList.add(0, cardToken)
                val trimmedList = mutableList.take(4)
                storeCardList(userId, trimmedList)
            }
        } }
    }

    companion object
}
