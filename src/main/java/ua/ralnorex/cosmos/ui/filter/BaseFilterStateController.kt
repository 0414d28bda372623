/*
 * Keeps the state of a filter dialog over items of type T: an applied set, a set of pending
 * toggles against it, the list of available filters and a search keyword. User actions come in
 * through handle, which edits the pending set or records a single choice, and applyFilters folds
 * these into the applied set. Changes to the available, applied or pending LiveData reach the
 * controller trigger, whose callbacks call updateState to rebuild the dialog rows, count and
 * description. Subclasses supply each filter's id, text, selection type, default and image.
 */
package ua.ralnorex.cosmos.ui.filter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.inject

import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.gartevan.cosmos.di.getMainImmediateScopeQualifier

@StabilityInferred(parameters = 0)
abstract class BaseFilterStateController<T>(trigger: TriggerLiveData) : StateController(trigger),
  FilterViewState<T>, FilterStateEditor<T> {

  /**
   * Source list for the dialog rows; updateState filters it by keyWord and maps each entry to a
   * FilterItem.
   */
  protected val availableFiltersLiveData = CosmosLiveData<List<T>>()
  /**
   * Mutated in place through peekValue in several methods, so observers hear of a change only when
   * repost or dispatchValue follows.
   */
  protected val appliedFiltersLiveData = CosmosLiveData(hashSetOf<T>())
  /**
   * Holds toggles, not targets: an entry that is already applied means remove on apply, and an
   * entry that is not applied means add.
   */
  protected val modifiedFiltersLiveData = CosmosLiveData(hashSetOf<T>())
  protected val showResetDialogFiltersLiveData = CosmosLiveData(true)
  protected val showDialogFiltersIconLiveData = CosmosLiveData(true)
  /**
   * Exposed as filtersChangedLiveData; set directly by updateStateForSingleSelectionV2 and
   * recomputed after each change to the pending set.
   */
  private val selectChange = CosmosLiveData<Boolean>()
  /**
   * When this or the V2 value holds a value, applyFilters uses it in place of merging the pending
   * toggles.
   */
  protected val singleChooseLiveData = CosmosLiveData<T>()
  protected val singleChooseV2LiveData = CosmosLiveData<SingleSelectV2Action<T>>()
  protected val dialogFiltersLiveData = CosmosLiveData<List<FilterItem<T>>>()
  protected val filterCountLiveData = CosmosLiveData<Int>()
  protected val showFilterCountLiveData = CosmosLiveData<Boolean>()
  protected val filtersDescriptionLiveData = CosmosLiveData<String>()

  open val resetButtonBottomDialogClearTarget: ClearTarget = ClearTarget.ALL
  val appliedFilters: Collection<T>
    get() = appliedFiltersLiveData.peekValue()

  abstract fun resolveFilterId(filter: T): Long
  abstract fun resolveFilterDescription(filter: T): String
  abstract fun resolveFilterSelectionType(filter: T): SelectionType
  abstract fun resolveAppliedFiltersDescription(appliedFilters: HashSet<T>): String
  open fun resolveFilterSelectionDefault(filter: T) = false

  open fun resolveFilterImageSrc(filter: T): Int? = null

  override val filterItemsLiveData: LiveData<List<FilterItem<T>>>
    get() = dialogFiltersLiveData
  override val filtersChangedLiveData: LiveData<Boolean>
    get() = selectChange

  /**
   * Matched case-insensitively as a substring of each filter's description when the dialog rows
   * are built.
   */
  protected var keyWord = ""

  /**
   * Each read builds a new mapped LiveData that reports whether the applied set is non-empty.
   */
  override val hasAppliedFiltersLiveData: LiveData<Boolean>
    get() = appliedFiltersLiveData.map { it.isNotEmpty() }

  fun getAppliedFiltersLiveData(): LiveData<HashSet<T>> = appliedFiltersLiveData

  fun getFiltersDescriptionLiveData(): LiveData<String> = filtersDescriptionLiveData

  fun getFilterCountLiveData(): LiveData<Int> = filterCountLiveData

  fun getShowFilterCountLiveData(): LiveData<Boolean> = showFilterCountLiveData

  fun getShowDialogFiltersIconLiveData(): LiveData<Boolean> = showDialogFiltersIconLiveData

  fun getShowResetDialogFiltersLiveData(): LiveData<Boolean> = showResetDialogFiltersLiveData

  override fun handle(action: FilterAction<T>) {
    // Both sets are used without copying, so the edits below change the stored values directly.
    val appliedFilters = appliedFiltersLiveData.peekValue()
    val modifiedFilters = modifiedFiltersLiveData.peekValue()
    val isApplied = appliedFilters.contains(action.filter)

    // The modified set holds toggles relative to the applied set
    when (action) {
      is AddFilterAction<T> -> {
        // With applied {A} and pending {A} (a pending removal), adding A removes it from pending,
        // which cancels the removal; adding an unapplied B puts B in pending.
        if (isApplied) modifiedFilters.remove(action.filter) else modifiedFilters.add(action.filter)
        modifiedFiltersLiveData.repost()
      }
      is RemoveFilterAction<T> -> {
        // Mirror of the add case: removing an applied filter records a pending removal, and
        // removing an unapplied one cancels a pending add.
        if (isApplied) modifiedFilters.add(action.filter) else modifiedFilters.remove(action.filter)
        modifiedFiltersLiveData.repost()
      }
      is SingleSelectV2Action<T> -> {
        // Only records the choice; the applied set stays unchanged until applyFilters.
        singleChooseV2LiveData.dispatchValue(action)
      }
      is SelectAction<T> -> {
        // Replaces the applied set in place at once, with no repost of appliedFiltersLiveData
        // here.
        appliedFilters.clear()
        appliedFilters.add(action.filter)
        singleChooseLiveData.dispatchValue(action.filter)
      }
      else -> Unit
    }
  }

  open fun selectChoiceEffectiveImmediately(): Boolean = true

  /**
   * The keyword takes effect immediately, since updateState rebuilds the rows right away.
   */
  override fun filterText(filterText: String) {
    keyWord = filterText
    updateState()
  }

  /**
   * With shouldNotifyObservers false the sets are emptied silently, but the filterText call still
   * runs updateState, so the rows show the cleared state.
   */
  override fun clearFilters(clearTarget: ClearTarget, shouldNotifyObservers: Boolean) {
    when (clearTarget) {
      ClearTarget.ALL -> {
        modifiedFiltersLiveData.peekValue().clear()
        if (shouldNotifyObservers) modifiedFiltersLiveData.repost()

        appliedFiltersLiveData.peekValue().clear()
        if (shouldNotifyObservers) appliedFiltersLiveData.repost()

        filterText("")
      }
      ClearTarget.MODIFIED -> {
        modifiedFiltersLiveData.peekValue().clear()
        if (shouldNotifyObservers) modifiedFiltersLiveData.repost()

        filterText("")
      }
    }
  }

  /**
   * Priority: a single choice, then a V2 single choice, and otherwise a merge. For example,
   * applied {A, B} and pending {B, C} give {A, C}.
   */
  override fun applyFilters() {
    val originalApplied = appliedFiltersLiveData.peekValue()
    val modifiedFilters: HashSet<T> = modifiedFiltersLiveData.peekValue()

    val actualAppliedFilters = when {
      singleChooseLiveData.hasValue() -> hashSetOf(singleChooseLiveData.peekValue())
      singleChooseV2LiveData.hasValue() -> hashSetOf(singleChooseV2LiveData.peekValue().filter)
      else -> mergeFilters(originalApplied, modifiedFilters)
    }

    // The merge has already produced a new set, so clearing the pending set in place does not
    // affect the result.
    modifiedFilters.clear()
    appliedFiltersLiveData.dispatchValue(actualAppliedFilters)

    // The repost reaches onModifiedFiltersChanged, which recomputes selectChange and the rows
    // after the pending set is emptied.
    modifiedFiltersLiveData.repost()
  }

  open fun changeFilteredItems(filteredItems: HashSet<T>) {
    // The contents are replaced in place. It is the pending set that is reposted, and that repost
    // drives updateState through the trigger.
    appliedFiltersLiveData.peekValue().clear()
    appliedFiltersLiveData.peekValue().addAll(filteredItems)

    modifiedFiltersLiveData.repost()
  }

  private fun updateSelectChange() {
    selectChange.value = modifiedFiltersLiveData.map { it.isNotEmpty() }.value
  }

  // Each modified filter toggles its presence in the applied set
  protected fun mergeFilters(original: HashSet<T>, modified: HashSet<T>): HashSet<T> {
    // The copy leaves the original untouched: original {A} with pending {A, B} gives {B}, and the
    // original stays {A}.
    val merged = HashSet(original)
    modified.forEach {
      if (merged.contains(it)) merged.remove(it) else merged.add(it)
    }

    return merged
  }

  protected open fun updateState() {
    // The description and count use only the committed set, while the checked state uses the
    // committed set merged with the pending toggles.
    val appliedFilters = appliedFiltersLiveData.peekValue()
    val modifiedFilters = mergeFilters(appliedFilters, modifiedFiltersLiveData.peekValue())

    filtersDescriptionLiveData.setValueIfChanged(resolveAppliedFiltersDescription(appliedFilters))
    showFilterCountLiveData.setValueIfChanged(appliedFilters.isNotEmpty())
    filterCountLiveData.setValueIfChanged(appliedFilters.size)

    dialogFiltersLiveData.setValueIfChanged(
      availableFiltersLiveData.peekValue()
        .filter {
          resolveFilterDescription(it).contains(keyWord, ignoreCase = true)
        }
        .map {
          // The row shows the state the filter would have after apply, not its current applied
          // state.
          val isChecked = modifiedFilters.contains(it)
          // For types other than checkbox, when nothing is applied, checked falls back to
          // resolveFilterSelectionDefault, so a default choice can show as selected.
          FilterItem(
            id = resolveFilterId(it),
            description = resolveFilterDescription(it),
            checked = if (resolveFilterSelectionType(it) == SelectionType.CHECK_BOX) isChecked else
              if (appliedFilters.size > 0) isChecked else resolveFilterSelectionDefault(it),
            action = when (resolveFilterSelectionType(it)) {
              // The checkbox action flips the row: a checked row offers removal, an unchecked one
              // offers adding.
              SelectionType.CHECK_BOX -> if (isChecked) RemoveFilterAction(it) else AddFilterAction(it)
              SelectionType.SINGLE -> SingleSelectV2Action(it)
              SelectionType.RADIO -> SelectAction(it)
              SelectionType.CUSTOM_PERIOD -> OpenCalendarAction(it)
            },
            selectionType = resolveFilterSelectionType(it),
            imageSrc = resolveFilterImageSrc(it) ?: 0
          )
        }
    )
  }

  /**
   * Checks the single row whose id equals that of the given filter, comparing ids and not
   * equality, and lists every available filter without applying the keyword.
   */
  protected open fun updateStateForSingleSelection(index: T) {
    val appliedFilters = appliedFiltersLiveData.peekValue()

    filtersDescriptionLiveData.setValueIfChanged(resolveAppliedFiltersDescription(appliedFilters))
    showFilterCountLiveData.setValueIfChanged(appliedFilters.isNotEmpty())
    filterCountLiveData.setValueIfChanged(appliedFilters.size)

    appliedFiltersLiveData.repost()

    dialogFiltersLiveData.setValueIfChanged(availableFiltersLiveData.peekValue().map {
      // Each checkbox row here always offers AddFilterAction, whatever its checked state.
      val isChecked = resolveFilterId(it) == resolveFilterId(index)
      FilterItem(
        id = resolveFilterId(it),
        description = resolveFilterDescription(it),
        checked = isChecked,
        action = when (resolveFilterSelectionType(it)) {
          SelectionType.CHECK_BOX -> AddFilterAction(it)
          SelectionType.SINGLE -> SingleSelectV2Action(it)
          SelectionType.RADIO -> SelectAction(it)
          SelectionType.CUSTOM_PERIOD -> OpenCalendarAction(it)
        },
        selectionType = resolveFilterSelectionType(it),
        imageSrc = resolveFilterImageSrc(it) ?: 0
      )
    })
  }

  /**
   * Previews a V2 choice without applying it. The chosen row is checked by id, and filtersChanged
   * turns true only when that filter is not already applied.
   */
  protected open fun updateStateForSingleSelectionV2(singleSelect: SingleSelectV2Action<T>) {
    val availableFilters = availableFiltersLiveData.peekValue()

    val isApplied = appliedFiltersLiveData.peekValue().contains(singleSelect.filter)

    selectChange.value = !isApplied

    dialogFiltersLiveData.setValueIfChanged(availableFiltersLiveData.peekValue().map {
      FilterItem(
        id = resolveFilterId(it),
        description = resolveFilterDescription(it),
        checked = resolveFilterId(it) == resolveFilterId(singleSelect.filter),
        action = when (resolveFilterSelectionType(it)) {
          SelectionType.CHECK_BOX -> AddFilterAction(it)
          SelectionType.SINGLE -> SingleSelectV2Action(it)
          SelectionType.RADIO -> SelectAction(it)
          SelectionType.CUSTOM_PERIOD -> OpenCalendarAction(it)
        },
        selectionType = resolveFilterSelectionType(it),
        imageSrc = resolveFilterImageSrc(it) ?: 0
      )
    })
  }

  private fun onAppliedFiltersChanged(appliedFilters: HashSet<T>) {
    updateState()
  }

  private fun onAvailableFiltersChanged(availableFilters: List<T>) {
    updateState()
  }

  /**
   * selectChange is refreshed before the rows are rebuilt.
   */
  private fun onModifiedFiltersChanged(modifiedFilters: HashSet<T>) {
    updateSelectChange()
    updateState()
  }

  /**
   * Resolved from Koin on first access, which is the init block below, so injection happens during
   * construction.
   */
  private val languageChangeStreamOwner: LanguageChangeStreamOwner by inject()
  private val externalMainImmediateScope: CoroutineScope by inject(getMainImmediateScopeQualifier())

  init {
    // Rebuilds the rows and description after a language change, so that text from the resolve
    // methods is fetched again.
    externalMainImmediateScope.doOnLanguageChange(languageChangeStreamOwner) {
      updateState()
    }

    // The three LiveData fields are declared above this block, so they are already created when
    // registered as trigger sources.
    with(controllerTrigger) {
      addSource(availableFiltersLiveData) { onAvailableFiltersChanged(it) }
      addSource(appliedFiltersLiveData) { onAppliedFiltersChanged(it) }
      addSource(modifiedFiltersLiveData) { onModifiedFiltersChanged(it) }
    }
  }
}
