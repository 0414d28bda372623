/*
 * Splits a withdrawal amount across a user's payout methods, and recomputes that split when the
 * user taps a method. `allocate` sorts the methods and picks one scenario from three facts:
 * whether credit cards and non-card methods exist, where the payout flags sit, and how the amount
 * compares with the card limits. Each scenario returns per-id `ItemAllocationState` values plus a
 * flag asking for a new method, and `applyStates` copies those values onto the items. `select`
 * expects items that already carry such states. It reads `type`, `isAbleGroup`, `isEnableUpdate`
 * and `isSelect` to toggle within the tapped group, while keeping the amounts held by selected
 * items outside that group. The object keeps no state of its own between calls.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.methods

import java.math.BigDecimal
import ua.ralnorex.cosmos.ui.withdraw.data.DistributeType
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawMethodItem

internal object WithdrawMethodAllocator {

  fun allocate(
    methods: List<WithdrawMethodItem>,
    withdrawAmount: BigDecimal,
  ): WithdrawMethodAllocationResult {
    // With nothing to allocate to, the result is an empty list and a request to add a method.
    if (methods.isEmpty()) {
      return WithdrawMethodAllocationResult(items = emptyList(), addNewMethod = true)
    }

    // Sorting before splitting keeps both `cards` and `others` in recency order, so every later
    // "first candidate" is the most recently used qualifying method.
    val sorted = methods.sortMethods()
    val cards = sorted.filter { it.isCreditCard }
    val others = sorted.filterNot { it.isCreditCard }

    // Mixed handling applies only when a payout method exists among the cards and none among the others.
    val scenario = when {
      // With no credit cards, all methods are handled as one pool.
      cards.isEmpty() -> allocateAll(sorted, withdrawAmount)
      others.isEmpty() -> allocateCards(cards, withdrawAmount)
      cards.any { it.isPayout } && others.none { it.isPayout } -> allocateMixed(cards, others, withdrawAmount)
      // Example: card limits 300 and 200 give 500; an amount of 400 stays within the cards, while
      // 600 overflows into the other methods.
      withdrawAmount.compareTo(cards.sumAmounts()) <= 0 -> allocateWithinCards(cards, others, withdrawAmount)
      else -> allocateOverflow(cards, others, withdrawAmount)
    }

    // Items come back in sorted order, not input order.
    return WithdrawMethodAllocationResult(
      items = applyStates(sorted, scenario.states),
      addNewMethod = scenario.addNewMethod,
    )
  }

  fun select(
    methods: List<WithdrawMethodItem>,
    clickedId: String,
    withdrawAmount: BigDecimal,
  ): WithdrawMethodSelectionResult {
    // An unknown id leaves the list untouched and shows no tip.
    val clicked = methods.firstOrNull { it.id == clickedId } ?: return WithdrawMethodSelectionResult(
      items = methods,
      showInsufficientSelectionTip = false,
    )

    // Only items that belong to a group and are editable react to a tap.
    if (!(clicked.isAbleGroup && clicked.isEnableUpdate)) {
      return WithdrawMethodSelectionResult(items = methods, showInsufficientSelectionTip = false)
    }

    return when (clicked.type) {
      DistributeType.Accumulative -> selectAccumulative(methods, clickedId, withdrawAmount)
      DistributeType.SingleChoice -> selectSingleChoice(methods, clickedId, withdrawAmount)
      DistributeType.None -> WithdrawMethodSelectionResult(items = methods, showInsufficientSelectionTip = false)
    }
  }

  private fun allocateAll(
    methods: List<WithdrawMethodItem>,
    withdrawAmount: BigDecimal,
  ): ScenarioState {
    // A payout method qualifies whatever its limit, so it can be given more than its limit; only
    // the first candidate takes the amount.
    val firstCandidates = methods.filter { it.isPayout || it.availableLimitAmountDecimal >= withdrawAmount }
    if (firstCandidates.isNotEmpty()) {
      return ScenarioState(
        states = allocateToFirstCandidate(firstCandidates, withdrawAmount),
        addNewMethod = false,
      )
    }

    val total = methods.sumAmounts()
    if (total >= withdrawAmount) {
      // An exact match fills every method to its limit, with type `None`, so nothing is editable.
      if (total.compareTo(withdrawAmount) == 0) {
        return ScenarioState(buildStatesExcluding(methods, methods.amountsById()), addNewMethod = false)
      }
      val allocations = allocateGreedily(methods, withdrawAmount)
      // With three or more methods the greedy split becomes editable (`Accumulative`); with fewer
      // it is fixed. Example: limits 100 and 80 and an amount of 150 give a fixed 100 and 50.
      val states = if (methods.size >= 3) buildStatesFromAllocations(methods, allocations) else buildStatesExcluding(methods, allocations)
      return ScenarioState(states = states, addNewMethod = false)
    }

    // Limits fall short, so every method is set to its full limit and the caller is asked to add a
    // method.
    return ScenarioState(
      states = buildStatesExcluding(methods, methods.amountsById()),
      addNewMethod = true,
    )
  }

  private fun allocateCards(
    cards: List<WithdrawMethodItem>,
    withdrawAmount: BigDecimal,
  ): ScenarioState {
    val payoutCard = cards.filter { it.isPayout }
    val hasNonZeroCardLimit = cards.any { !it.availableLimitAmountDecimal.isZero() }

    // When every card limit is zero, the first payout card takes the whole amount. With no payout
    // card, the empty map turns every card into the empty state.
    if (!hasNonZeroCardLimit) {
      return payoutCard.takeIf { it.isNotEmpty() }
        ?.let { ScenarioState(allocateToFirstCandidate(it, withdrawAmount), addNewMethod = false) }
        ?: ScenarioState(emptyMap(), addNewMethod = true)
    }

    // A single card that covers the amount alone is preferred over splitting.
    val firstFitCards = cards.filter { it.availableLimitAmountDecimal >= withdrawAmount }
    if (firstFitCards.isNotEmpty()) {
      return ScenarioState(allocateToFirstCandidate(firstFitCards, withdrawAmount), addNewMethod = false)
    }

    val totalCardLimit = cards.sumAmounts()
    if (totalCardLimit >= withdrawAmount) {
      if (totalCardLimit.compareTo(withdrawAmount) == 0) {
        return ScenarioState(markUnavailableCards(cards, cards.amountsById()), addNewMethod = false)
      }
      val allocations = allocateGreedily(cards, withdrawAmount)
      val states = if (cards.size >= 3) buildStatesFromAllocations(cards, allocations) else buildStatesExcluding(cards, allocations)
      return ScenarioState(states = states, addNewMethod = false)
    }

    // Shortfall case: each card is set to its limit, and the first payout card also takes the gap.
    // Example: limits 100 and 50 (payout), amount 200, so the gap is 50 and the payout card gets
    // 100.
    val customAllocations = cards.amountsById().toMutableMap()
    if (payoutCard.isNotEmpty()) {
      val payout = payoutCard.first()
      val diff = withdrawAmount - totalCardLimit
      customAllocations[payout.id] = customAllocations.getValue(payout.id) + diff
      return ScenarioState(states = markUnavailableCards(cards, customAllocations), addNewMethod = false)
    }

    // Without a payout card the shortfall stays unassigned, and a new method is requested.
    return ScenarioState(states = markUnavailableCards(cards, customAllocations), addNewMethod = true)
  }

  private fun allocateMixed(
    cards: List<WithdrawMethodItem>,
    others: List<WithdrawMethodItem>,
    withdrawAmount: BigDecimal,
  ): ScenarioState {
    val cardLimit = cards.sumAmounts()
    // Reached only when some card is a payout method and no other method is.
    if (withdrawAmount <= cardLimit) {
      return allocateWithinCards(cards, others, withdrawAmount)
    }

    val availableAll = cards + others
    // Beyond all limits combined, the payout card that this branch guarantees absorbs the excess.
    if (withdrawAmount > availableAll.sumAmounts()) {
      return allocateRemainingToCards(cards, others, withdrawAmount)
    }

    // Cards are set to their limits, zero-limit cards are blanked, and only the part above the
    // card total goes to the other methods. Example: cards 100 and 50 with an amount of 200 give
    // an `extraNeed` of 50.
    val extraNeed = withdrawAmount - cardLimit
    val zeroCreditIds = cards.filter { it.availableLimitAmountDecimal.isZero() }.map { it.id }.toSet()
    val result = buildStatesExcluding(cards, cards.amountsById(), zeroCreditIds).toMutableMap()

    val singleOtherCandidates = others.filter { it.availableLimitAmountDecimal >= extraNeed }
    if (singleOtherCandidates.isNotEmpty()) {
      result.putAll(allocateToFirstCandidate(singleOtherCandidates, extraNeed))
      return ScenarioState(result, addNewMethod = false)
    }

    val othersTotal = others.sumAmounts()
    if (othersTotal.compareTo(extraNeed) == 0) {
      result.putAll(buildStatesExcluding(others, others.amountsById()))
      return ScenarioState(result, addNewMethod = false)
    }

    // The check against all limits above guarantees that the others together cover `extraNeed`, so
    // the greedy fill leaves nothing over.
    result.putAll(buildStatesFromAllocations(others, allocateGreedily(others, extraNeed)))
    return ScenarioState(result, addNewMethod = false)
  }

  private fun allocateWithinCards(
    cards: List<WithdrawMethodItem>,
    others: List<WithdrawMethodItem>,
    withdrawAmount: BigDecimal,
  ): ScenarioState {
    // The cards decide the split, and non-card methods are taken out of any group.
    val cardState = allocateCards(cards, withdrawAmount)
    val states = cardState.states.toMutableMap()
    others.forEach { item -> states[item.id] = emptyState() }
    return ScenarioState(states = states, addNewMethod = cardState.addNewMethod)
  }

  private fun allocateOverflow(
    cards: List<WithdrawMethodItem>,
    others: List<WithdrawMethodItem>,
    withdrawAmount: BigDecimal,
  ): ScenarioState {
    // This amount is positive here, because this path runs only when the amount exceeds the card
    // total.
    val remainder = withdrawAmount - cards.sumAmounts()
    val singleCandidates = others.filter { it.isPayout || it.availableLimitAmountDecimal >= remainder }

    if (singleCandidates.isNotEmpty()) {
      val zeroCreditIds = cards.filter { it.availableLimitAmountDecimal.isZero() }.map { it.id }.toSet()
      val result = buildStatesExcluding(cards, cards.amountsById(), zeroCreditIds).toMutableMap()
      result.putAll(allocateToFirstCandidate(singleCandidates, remainder))
      return ScenarioState(result, addNewMethod = false)
    }

    // Non-card methods get no entry here, so `applyStates` gives them the empty state.
    val result = buildStatesExcluding(cards, cards.amountsById()).toMutableMap()
    val payout = cards.firstOrNull { it.isPayout }
    if (payout != null) {
      val current = result.getValue(payout.id)
      result[payout.id] = current.copy(
        realWithdrawValue = current.realWithdrawValue + remainder,
        select = true,
      )
      return ScenarioState(result, addNewMethod = false)
    }

    return ScenarioState(result, addNewMethod = true)
  }

  private fun allocateRemainingToCards(
    cards: List<WithdrawMethodItem>,
    others: List<WithdrawMethodItem>,
    withdrawAmount: BigDecimal,
  ): ScenarioState {
    val combined = cards + others
    val combinedLimit = combined.sumAmounts()
    // Throws if no card is a payout method; the only caller runs after that has been checked.
    val payout = cards.first { it.isPayout }
    val additional = withdrawAmount - combinedLimit
    val allocations = combined.amountsById().toMutableMap()
    allocations[payout.id] = allocations.getValue(payout.id) + additional

    // A zero-limit method stays available only if it received the extra amount.
    val zeroIds = combined.filter { it.availableLimitAmountDecimal.isZero() && (allocations[it.id] ?: BigDecimal.ZERO).isZero() }
      .map { it.id }
      .toSet()

    return ScenarioState(
      states = buildStatesExcluding(combined, allocations, zeroIds),
      addNewMethod = false,
    )
  }

  private fun selectAccumulative(
    methods: List<WithdrawMethodItem>,
    clickedId: String,
    withdrawAmount: BigDecimal,
  ): WithdrawMethodSelectionResult {
    val selectedGroup = methods.filter { it.type == DistributeType.Accumulative && it.isAbleGroup }
    val selectedGroupIds = selectedGroup.map { it.id }.toSet()
    // Amounts held by selected items outside the group reduce what the group must cover.
    val occupiedOutsideGroup = methods.filterNot { it.id in selectedGroupIds }.filter { it.isSelect }.sumRealWithdrawValue()

    var remaining = (withdrawAmount - occupiedOutsideGroup).clampNonNegative()
    val updatedIds = selectedGroup
      .mapNotNull { item ->
        when {
          // Tapping a selected item removes it, tapping an unselected one adds it, and the other
          // selections stay.
          item.id == clickedId && item.isSelect -> null
          item.id == clickedId -> item.id
          item.isSelect -> item.id
          else -> null
        }
      }
      .toSet()

    // Selected items fill up to their limits in list order. Example: 300 remaining with A and B
    // both limited to 200 gives A 200 and B 100.
    val allocations = selectedGroup.associate { item ->
      if (item.id in updatedIds && remaining > BigDecimal.ZERO) {
        val assigned = minOf(item.availableLimitAmountDecimal, remaining)
        remaining -= assigned
        item.id to assigned
      } else {
        item.id to BigDecimal.ZERO
      }
    }

    val updatedMethods = methods.map { item ->
      if (item.id in selectedGroupIds) {
        val value = allocations.getValue(item.id)
        item.copy(
          isSelect = item.id in updatedIds,
          realWithdrawValue = value,
          isEnableUpdate = selectedGroupIds.size >= 2,
          isAbleGroup = true,
          type = DistributeType.Accumulative,
        )
      } else {
        item
      }
    }

    // The tip shows when the selected limits cannot cover what remains.
    return WithdrawMethodSelectionResult(updatedMethods, showInsufficientSelectionTip = remaining > BigDecimal.ZERO)
  }

  private fun selectSingleChoice(
    methods: List<WithdrawMethodItem>,
    clickedId: String,
    withdrawAmount: BigDecimal,
  ): WithdrawMethodSelectionResult {
    val selectedGroup = methods.filter { it.type == DistributeType.SingleChoice && it.isAbleGroup }
    val selectedGroupIds = selectedGroup.map { it.id }.toSet()
    val occupiedOutsideGroup = methods.filterNot { it.id in selectedGroupIds }.filter { it.isSelect }.sumRealWithdrawValue()
    val remaining = (withdrawAmount - occupiedOutsideGroup).clampNonNegative()
    val currentActiveId = methods.firstOrNull { it.id in selectedGroupIds && it.isSelect }?.id
    // Tapping the active item deselects it, leaving the group with no selection.
    val activeId = if (currentActiveId == clickedId) null else clickedId

    val updatedMethods = methods.map { item ->
      if (item.id in selectedGroupIds) {
        // The active item takes all that remains, without checking its limit.
        item.copy(
          isSelect = item.id == activeId,
          realWithdrawValue = if (item.id == activeId) remaining else BigDecimal.ZERO,
          isEnableUpdate = selectedGroupIds.size >= 2,
          isAbleGroup = true,
          type = DistributeType.SingleChoice,
        )
      } else {
        item
      }
    }

    return WithdrawMethodSelectionResult(
      items = updatedMethods,
      showInsufficientSelectionTip = activeId == null && remaining > BigDecimal.ZERO,
    )
  }

  private fun allocateToFirstCandidate(
    candidates: List<WithdrawMethodItem>,
    withdrawAmount: BigDecimal,
  ): Map<String, ItemAllocationState> {
    // The choice is editable only when there is more than one candidate.
    val enableUpdate = candidates.size >= 2
    val firstId = candidates.firstOrNull()?.id
    return candidates.associate { item ->
      val isSelected = item.id == firstId
      item.id to ItemAllocationState(
        select = isSelected,
        realWithdrawValue = if (isSelected) withdrawAmount else BigDecimal.ZERO,
        ableGroup = true,
        enableUpdate = enableUpdate,
        type = DistributeType.SingleChoice,
      )
    }
  }

  /**
   * Fills methods in list order until the amount is covered, and later methods get zero. If the
   * limits fall short, the rest is left unassigned.
   */
  private fun allocateGreedily(
    methods: List<WithdrawMethodItem>,
    withdrawAmount: BigDecimal,
  ): Map<String, BigDecimal> {
    var remaining = withdrawAmount
    return methods.associate { item ->
      val assigned = if (remaining > BigDecimal.ZERO) {
        minOf(item.availableLimitAmountDecimal, remaining).also { remaining -= it }
      } else {
        BigDecimal.ZERO
      }
      item.id to assigned
    }
  }

  private fun markUnavailableCards(
    cards: List<WithdrawMethodItem>,
    allocations: Map<String, BigDecimal>,
  ): Map<String, ItemAllocationState> {
    // Only cards with a zero limit that were given nothing are treated as unavailable.
    val zeroCreditIds = cards.filter { it.availableLimitAmountDecimal.isZero() && (allocations[it.id] ?: BigDecimal.ZERO).isZero() }
      .map { it.id }
      .toSet()
    return buildStatesExcluding(cards, allocations, zeroCreditIds)
  }

  private fun buildStatesExcluding(
    methods: List<WithdrawMethodItem>,
    allocations: Map<String, BigDecimal>,
    forceUnavailableIds: Set<String> = emptySet(),
  ): Map<String, ItemAllocationState> {
    // Every state is fixed (type `None`). An id missing from the allocations stays in the group
    // with zero, unlike forced ids, which leave the group.
    return methods.associate { item ->
      if (item.id in forceUnavailableIds) {
        item.id to emptyState()
      } else {
        item.id to ItemAllocationState(
          select = (allocations[item.id] ?: BigDecimal.ZERO) > BigDecimal.ZERO,
          realWithdrawValue = allocations[item.id] ?: BigDecimal.ZERO,
          ableGroup = true,
          enableUpdate = false,
          type = DistributeType.None,
        )
      }
    }
  }

  private fun buildStatesFromAllocations(
    methods: List<WithdrawMethodItem>,
    allocations: Map<String, BigDecimal>,
  ): Map<String, ItemAllocationState> {
    return methods.associate { item ->
      val value = allocations.getValue(item.id)
      item.id to ItemAllocationState(
        select = value > BigDecimal.ZERO,
        realWithdrawValue = value,
        ableGroup = true,
        enableUpdate = methods.size >= 2,
        type = DistributeType.Accumulative,
      )
    }
  }

  private fun applyStates(
    methods: List<WithdrawMethodItem>,
    states: Map<String, ItemAllocationState>,
  ): List<WithdrawMethodItem> {
    return methods.map { item ->
      val state = states[item.id] ?: emptyState()
      item.copy(
        isSelect = state.select,
        realWithdrawValue = state.realWithdrawValue,
        isEnableUpdate = state.enableUpdate,
        isAbleGroup = state.ableGroup,
        type = state.type,
      )
    }
  }

  /**
   * `ableGroup` false means `select` ignores taps on the item.
   */
  private fun emptyState() = ItemAllocationState(
    select = false,
    realWithdrawValue = BigDecimal.ZERO,
    ableGroup = false,
    enableUpdate = false,
    type = DistributeType.None,
  )

  // Credit cards first, then the most recently used.
  private fun List<WithdrawMethodItem>.sortMethods(): List<WithdrawMethodItem> {
    // The sort is stable, and an unparsable use time sorts last within its card group.
    return sortedWith(
      compareByDescending<WithdrawMethodItem> { it.isCreditCard }
        .thenByDescending { it.latestUseTime.toLongOrNull() ?: Long.MIN_VALUE }
    )
  }

  private fun List<WithdrawMethodItem>.sumAmounts(): BigDecimal = sumOf { it.availableLimitAmountDecimal }

  private fun List<WithdrawMethodItem>.amountsById(): Map<String, BigDecimal> =
    associate { it.id to it.availableLimitAmountDecimal }

  private fun List<WithdrawMethodItem>.sumRealWithdrawValue(): BigDecimal = sumOf { it.realWithdrawValue }

  private val WithdrawMethodItem.isCreditCard: Boolean
    get() = paymentMethodName == "CreditCard"

  /**
   * `compareTo` is used because `BigDecimal.equals` also compares scale, so 0 and 0.00 would
   * differ.
   */
  private fun BigDecimal.isZero(): Boolean = compareTo(BigDecimal.ZERO) == 0

  private fun BigDecimal.clampNonNegative(): BigDecimal = if (this < BigDecimal.ZERO) BigDecimal.ZERO else this
}
