/*
 * Holds an editable health-history form as one flat list of rows and keeps it in step with the
 * server. buildDefaultItems lays out three sections, each led by a header and followed by toggles.
 * populateFromBean rebuilds that list from a loaded HealthHistoryBean, and the toggle, add, remove
 * and update methods each copy the current list, change it and publish it through
 * healthItemsState. assignPositions recalculates each row's place within its section after rows
 * are added or removed. A debounced query plus diseaseType drive the picker search, and
 * saveHealthHistory turns the rows back into a HealthHistoryBean and reports the outcome through
 * savingFlow.
 */
package com.norribex.cemhealth.ui.health

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.Disease
import com.norribex.cemhealth.bean.FamilyHistory
import com.norribex.cemhealth.bean.HealthHistoryBean
import com.norribex.cemhealth.bean.HealthHistoryItem
import com.norribex.cemhealth.bean.Item
import com.norribex.cemhealth.bean.ItemPosition
import com.norribex.cemhealth.bean.Personal
import com.norribex.cemhealth.bean.Surgery
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.http.Results
import com.google.gson.GsonBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Screen state for the health-history form. Every structural edit reads healthItemsState.value,
 * builds a new list and writes it back, so collectors always receive a whole list rather than an
 * in-place change.
 */
@HiltViewModel
class HealthHistoryViewModel @Inject constructor(@ApplicationContext val context: Context) : BaseViewModel(context) {
    /**
     * Field-injected rather than constructor-injected, so it is set only after construction;
     * nothing in the constructor or init may call the repository.
     */
    @Inject
    lateinit var historyRepository: HealthHistoryRepository

    /**
     * Row ids of the fixed rows. populateFromBean, onToggleChanged and saveHealthHistory locate
     * rows by comparing against these strings, so they must stay equal to the ids passed in
     * buildDefaultItems.
     */
    private val pastHistoryHeaderId = "past_history_header"
    private val pastIllnessesId = "past_illnesses"
    private val surgicalSituationId = "surgical_situation"
    private val examinationIndicatorsId = "laboratory_examination_indicators"
    private val personalHistoryId = "personal_history"
    private val smokingId = "smoking_situation"
    private val drinkingId = "drink_situation"
    private val familyHistoryId = "family_history"
    private val familyHealthStateId = "family_health_state"
    /**
     * Ids of the per-section AddButton rows. onAddButtonClicked finds the button by this id, and
     * onToggleChanged uses it to remove the button when its section is switched off.
     */
    private val addDiseaseId = "add_disease"
    private val addSurgeryId = "add_surgery"
    private val addExamineId = "add_examine"
    private val addFamilyIllnessId = "add_family_illness"

    private val commonDiseaseId = "common_disease" // ID for search item

    /**
     * Starts from the default rows without passing through assignPositions, so the first list
     * shown relies on the positions set explicitly in buildDefaultItems.
     */
    private val healthItemsState = MutableStateFlow(buildDefaultItems())
    val healthItemsFlow = healthItemsState.asStateFlow()

    /**
     * With replay 1, a collector that subscribes after a save still gets the last outcome: true
     * for a successful save, false from the error path.
     */
    val savingState = MutableSharedFlow<Boolean>(replay = 1)
    val savingFlow: SharedFlow<Boolean> = savingState

    /**
     * Filled by loadCommonDiseases. When diseaseType is "0" and the query is empty, performSearch
     * shows this list in the picker instead of calling the server.
     */
    val commonDiseasesState = MutableStateFlow<List<Disease>>(emptyList())

    val familyRelationsState = MutableStateFlow<List<Disease>>(emptyList())

    val checkIndicatorsState = MutableStateFlow<List<Disease>>(emptyList())

    // Search result state (for Add Disease/Surgery/Indication popup)
    val searchResultsState = MutableSharedFlow<List<Disease>>(replay = 1)

    /**
     * Receives true after populateFromBean has applied a loaded history, and false from the
     * request's error path.
     */
    val historyLoadedState = MutableSharedFlow<Boolean>(replay = 1)


    /**
     * Text typed in the picker. The init block debounces it, so only the value left after 500 ms
     * without a change reaches performSearch.
     */
    private val searchQuery = MutableStateFlow("")

    /**
     * Search category sent to getHealthDiseases. While it is the empty string, performSearch
     * returns without emitting anything.
     */
    private var diseaseType  = ""
    private val gson = GsonBuilder().serializeNulls().create()

    /**
     * The collector runs in viewModelScope for the whole life of the ViewModel. Because a
     * StateFlow skips values equal to the current one, setting the same query twice triggers no
     * second search.
     */
    init {
        // This setup ensures the search logic is active
        searchQuery.asStateFlow()
            .debounce(500L)
            .onEach { query -> performSearch(query) }
            .launchIn(viewModelScope)
    }
    val historyLoadedFlow: SharedFlow<Boolean> = historyLoadedState

    val checkIndicatorsFlow: StateFlow<List<Disease>> = checkIndicatorsState.asStateFlow()

    // Search results Flow (Used by popups)
    val searchResultsFlow: SharedFlow<List<Disease>> = searchResultsState

    /**
     * Fetches the list for category "3" with an empty name into checkIndicatorsState. The error
     * lambda resets the list to empty, and a Success replaces it on the main thread.
     */
    fun loadCheckIndicators() {
        launchRequest(
            {
                // An empty name with a category string asks for that category's list. The same
                // call with a typed name is what searchDiseases uses for search.
                historyRepository.getHealthDiseases("", "3")
            },
            {
                // Handle error: Emit an empty list.
                checkIndicatorsState.emit(emptyList())
            },
            { result ->
                when (result) {
                    is Results.Success -> withContext(Dispatchers.Main) {
                        // A Failure result changes nothing, so the previous list stays until the
                        // next Success or error.
                        checkIndicatorsState.value = result.data
                    }
                    is Results.Failure -> {}
                }
            },
            false
        )
    }

    /**
     * On success the saved entries are inserted under their toggles and historyLoadedFlow receives
     * true. On error it receives false.
     */
    fun loadHealthHistory() {
        // The request lambda starts the common-disease request before fetching the history, so the
        // picker's default list for type "0" gets loaded as a side effect of opening the form.
        launchRequest(
            {
                loadCommonDiseases()
                historyRepository.getHealthHistory()
            },
            { historyLoadedState.emit(false) },
            { result ->
                when (result) {
                    is Results.Success -> withContext(Dispatchers.Main) {
                        // Runs on the main thread and before the true is emitted, so a collector
                        // reacting to historyLoadedFlow already sees the rebuilt rows in
                        // healthItemsFlow.
                        populateFromBean(result.data)
                        historyLoadedState.emit(true)
                    }
                    is Results.Failure -> {}
                }
            }
        )
    }

    /**
     * Turns a loaded HealthHistoryBean into form rows. Each list section whose bean list is
     * non-empty has its toggle switched on, one input row per entry inserted directly under the
     * toggle, and the section's add button placed after the last entry. An empty list leaves the
     * toggle off with no rows beneath it. Smoking and drinking only set their toggles. The result
     * replaces healthItemsState after positions are recalculated.
     */
    fun populateFromBean(bean: HealthHistoryBean) {
        val diseaseList = bean.diseaseList
        val surgeryList = bean.surgeryList
        val familyHistoryList = bean.familyHistoryList
        val personal = bean.personal
        val itemList   = bean.itemList

        // This starts again from the default rows, so a second load or a section switched on early
        // adds no rows twice, and the loaded entries are inserted under their toggles. Each section
        // looks up its toggle again after the previous section's insertions, so the sections must
        // run in list order.
        val currentItems = buildDefaultItems().toMutableList()

        // The toggle is fetched with first, which throws if no row has this id, so the id must
        // exist among the default rows.
        pastIllnessesId.let { id ->
            (currentItems.first { it.id == id } as HealthHistoryItem.Toggle)
                .let { toggleItem ->
                    val startIndex = currentItems.indexOfFirst { it.id == id };
                    if (startIndex != -1) {
                        val diseaseCodes = mutableListOf<String?>()
                        if (diseaseList.isEmpty()) {
                            // The disease codes are gathered in diseaseCodes but the list is not
                            // read anywhere in this method.
                            currentItems[startIndex] = toggleItem.copy(isEnabled = false)
                        } else {
                            currentItems[startIndex] = toggleItem.copy(isEnabled = true)
                            // Entry n (starting at 0) goes to startIndex + n + 1. For example,
                            // with the toggle at index 1 and two diseases, the rows land at 2 and
                            // 3 and the add button at 4. This pushes every later row down by
                            // three.
                            diseaseList.forEachIndexed { index, disease ->
                                // --- Mapping Data to HealthHistoryItem (Refinement) ---
                                val title = context.getString(R.string.past_illnesses_order, index + 1)
                                val diseaseCode = disease.code // Used for submission later
                                val diseaseName = disease.diseaseName
                                // diagnoseDate is read as epoch milliseconds and shown as
                                // year-month-day. Unlike the surgery section this call is not
                                // wrapped in formatDate, so an exception here is not caught inside
                                // this method.
                                val diagnoseDate = DateUtils.format2(Date(disease.diagnoseDate), "yyyy-MM-dd")

                                val newDiseaseItem = HealthHistoryItem.DiseaseInput(
                                    id = UUID.randomUUID().toString(),
                                    title = title,
                                    diseaseName = diseaseName,
                                    diseaseDate = diagnoseDate,
                                    code = diseaseCode // Store the code
                                )
                                currentItems.add(startIndex + index + 1, newDiseaseItem)
                                // The isNotEmpty check repeats the else branch's condition, so the
                                // button is added exactly once, after the last inserted entry.
                                diseaseCodes.add(disease.code)
                            }
                            // Add the final required "Add Other Illnesses" button
                            if (diseaseList.isNotEmpty()) {
                                val buttonText = context.getString(R.string.add_other_illnesses)
                                currentItems.add(startIndex + diseaseList.size + 1, HealthHistoryItem.AddButton(id = addDiseaseId, text = buttonText))
                            }
                        }
                    }

                }
        }

        // The toggle index is looked up again after the disease rows were inserted. For example,
        // with two diseases and their button added, this toggle moves from 2 to 5.
        surgicalSituationId.let { id ->
            (currentItems.first { it.id == id } as HealthHistoryItem.Toggle)
                .let { toggleItem ->
                    val startIndex = currentItems.indexOfFirst { it.id == id };
                    if (startIndex != -1) {
                        if (surgeryList.isEmpty()) {
                            currentItems[startIndex] = toggleItem.copy(isEnabled = false)
                        } else {
                            currentItems[startIndex] = toggleItem.copy(isEnabled = true)
                            surgeryList.forEachIndexed { index, disease ->
                                // --- Mapping Data to HealthHistoryItem (Refinement) ---
                                val title = context.getString(R.string.surgery_order, index + 1)
                                val diseaseCode = disease.code // Used for submission later
                                val diseaseName = disease.surgeryName
                                // Goes through formatDate, so a failure to format becomes an empty
                                // date rather than an exception.
                                val diagnoseDate = formatDate(disease.surgeryDate)

                                val newSurgeryItem = HealthHistoryItem.SurgeryInput(
                                    id = UUID.randomUUID().toString(),
                                    title = title,
                                    surgeryName = diseaseName,
                                    surgeryDate = diagnoseDate,
                                    code = diseaseCode,

                                    )
                                currentItems.add(startIndex + index + 1, newSurgeryItem)
                            }
                            // Add the final required "Add Surgery" button
                            if (surgeryList.isNotEmpty()) {
                                val buttonText = context.getString(R.string.add_surgery)
                                currentItems.add(startIndex + surgeryList.size + 1, HealthHistoryItem.AddButton(id = addSurgeryId, text = buttonText))
                            }
                        }
                    }
                }
        }

        // Examination entries carry a name, a description shown as the result, and a code. There
        // is no date, so no formatting is needed.
        examinationIndicatorsId.let { id ->
            (currentItems.first { it.id == id } as HealthHistoryItem.Toggle)
                .let { toggleItem ->
                    val startIndex = currentItems.indexOfFirst { it.id == id }
                    if (startIndex != -1) {
                        if (itemList.isEmpty()) {
                            currentItems[startIndex] = toggleItem.copy(isEnabled = false)
                        } else {
                            currentItems[startIndex] = toggleItem.copy(isEnabled = true)
                            itemList.forEachIndexed { index, disease ->
                                // --- Mapping Data to HealthHistoryItem (Refinement) ---
                                val title = context.getString(R.string.check_order, index + 1)
                                val diseaseCode = disease.code // Used for submission later
                                val diseaseName = disease.name
                                val diseaseRes = disease.description

                                val newSurgeryItem = HealthHistoryItem.ExamineIndexInput(
                                    id = UUID.randomUUID().toString(),
                                    title = title,
                                    examineIndexName = diseaseName,
                                    examineIndexResult = diseaseRes,
                                    code = diseaseCode,

                                    )
                                currentItems.add(startIndex + index + 1, newSurgeryItem)
                            }
                            // Add the final required "Add Examine" button
                            if (itemList.isNotEmpty()) {
                                val buttonText = context.getString(R.string.add_examine)
                                currentItems.add(startIndex + itemList.size + 1, HealthHistoryItem.AddButton(id = addExamineId, text = buttonText))
                            }
                        }
                    }
                }
        }

        // Only the value 1 switches the toggle on. Any other value, such as 0, leaves it off.
        // Neither toggle has child rows, so nothing is inserted.
        val smoke = personal.smoking == 1 // 1 means smoking=true
        smokingId.let { id ->
            currentItems.indexOfFirst { it.id == id }.let { index ->
                val item = currentItems[index] as HealthHistoryItem.Toggle
                currentItems[index] = item.copy(isEnabled = smoke)
            }
        }

        val drink = personal.drinking == 1 // 1 means drinking=true
        drinkingId.let { id ->
            currentItems.indexOfFirst { it.id == id }.let { index ->
                val item = currentItems[index] as HealthHistoryItem.Toggle
                currentItems[index] = item.copy(isEnabled = drink)
            }
        }

        // Family entries keep the disease name, the relationship text and two codes.
        // saveHealthHistory later sends back only the two codes.
        familyHealthStateId.let { id ->
            (currentItems.first { it.id == id } as HealthHistoryItem.Toggle)
                .let { toggleItem ->
                    val startIndex = currentItems.indexOfFirst { it.id == id };

                    if (startIndex != -1) {
                        if (familyHistoryList.isEmpty()) {
                            // Case 1: List is empty, turn toggle OFF.
                            currentItems[startIndex] = toggleItem.copy(isEnabled = false)
                        } else {
                            // Case 2: List has items, turn toggle ON and insert data.
                            currentItems[startIndex] = toggleItem.copy(isEnabled = true)

                            // Insert each FamilyHealthInput item starting right after the toggle.
                            familyHistoryList.forEachIndexed { index, familyHistory ->
                                val title = context.getString(R.string.family_illness, index + 1)
                                // Family rows are inserted with the same index arithmetic as the
                                // sections above, so they appear directly under the family toggle
                                // in entry order.
                                val newFamilyItem = HealthHistoryItem.FamilyHealthInput(
                                    id = UUID.randomUUID().toString(),
                                    title = title,
                                    familyName = familyHistory.diseaseName,
                                    familyRelation = familyHistory.familyRelationship,
                                    code = familyHistory.code,
                                    familyCode = familyHistory.familyCode,
                                )

                                // Insert sequentially starting at index + 1, increasing offset by 1 each time.
                                currentItems.add(startIndex + index + 1, newFamilyItem)
                            }

                            // After all family history entries, insert the "Add Family Illness" button.
                            if (familyHistoryList.isNotEmpty()) {
                                val buttonText = context.getString(R.string.add_family_illness)
                                currentItems.add(
                                    startIndex + familyHistoryList.size + 1,
                                    HealthHistoryItem.AddButton(id = addFamilyIllnessId, text = buttonText)
                                )
                            }
                        }
                    }

                }
        }

        // Recalculate Positions and Update State
        healthItemsState.value = assignPositions(currentItems)


    }

    /**
     * Formats epoch milliseconds as year-month-day. The !! turns a null from DateUtils into an
     * exception, which the catch converts to an empty string.
     */
    private fun formatDate(time: Long): String {
        return try {
            DateUtils.format2(Date(time), "yyyy-MM-dd")!!
        } catch (e:Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Parses a year-month-day string. A blank or unparseable value, including the "" passed for a
     * missing date, falls back to the current moment, so such entries are saved with the time of
     * saving.
     */
    private fun parseBirthday(selectBirthday: String): Date {
        return try {
            DateUtils.parseDate(selectBirthday, "yyyy-MM-dd")!!
        } catch (e: Exception) {
            e.printStackTrace();
            Date()
        }
    }

    val commonDiseasesFlow: StateFlow<List<Disease>> = commonDiseasesState.asStateFlow()


    // Family relations Flow
    val familyRelationsFlow: StateFlow<List<Disease>> = familyRelationsState.asStateFlow()


    /**
     * Loads category "1" with an empty name into commonDiseasesState. An error sets the list to
     * empty, and a Failure result leaves it unchanged.
     */
    fun loadCommonDiseases() {
        launchRequest(
            {
                // Call repository method for common diseases group 1
                historyRepository.getHealthDiseases("", "1")
            },
            {
                commonDiseasesState.emit(emptyList())
            },
            { result ->
                when (result) {
                    is Results.Success -> withContext(Dispatchers.Main) {
                        commonDiseasesState.value = result.data
                    }
                    is Results.Failure -> {}
                }
            },
            false
        )
    }

    /**
     * Loads category "4" into familyRelationsState with the same error and Failure handling as
     * loadCommonDiseases.
     */
    fun loadFamilyRelations() {
        launchRequest(
            {
                // Call repository method for family relations group 4
                historyRepository.getHealthDiseases("", "4")
            },
            {
                familyRelationsState.emit(emptyList())
            },
            { result ->
                when (result) {
                    is Results.Success -> withContext(Dispatchers.Main) {
                        familyRelationsState.value = result.data
                    }
                    is Results.Failure -> {}
                }
            },
            false
        )
    }

    // --- Actions (Implementations updated with Repository calls) ---

    fun updateSearchQuery(query: String) {
        // Only sets the query. The search itself runs later through the debounced collector in
        // init.
        searchQuery.value = query
    }

    /**
     * Switches the picker's category and restarts it from a blank query.
     */
    fun updateDiseaseType(type: String) {
        diseaseType = type
        // Old results are cleared when the type changes. Because of replay 1, a collector that
        // subscribes later also gets this empty list first. The dialog opens with an empty field,
        // so the query starts empty again and its list for this type is loaded.
        searchResultsState.tryEmit(emptyList())
        searchQuery.value = ""
        performSearch("")
    }

    /**
     * Decides what the picker shows for a query. If no type is set it does nothing. A blank or
     * whitespace-only query shows the common list for type "0" and an empty list for any other
     * type, without a network call. Anything else is trimmed and sent to the server through
     * searchDiseases.
     */
    fun performSearch(query: String) {
        println("\uD83D\uDE80 Sending request to server for query: '$query'")
        try {
            if (diseaseType == "") {
                return
            }

            val trimmedQuery = query.trim()

            if (trimmedQuery.isEmpty()) {
                // If the query is empty, show the common list for type "0", otherwise an empty list
                if (diseaseType == "0") {
                    // tryEmit on a replay-1 flow without extra buffer keeps the newest value, so
                    // this does not suspend and a slow collector still ends up with the latest
                    // list.
                    searchResultsState.tryEmit(commonDiseasesState.value)
                }else{
                    searchResultsState.tryEmit(emptyList())
                }

            } else {
                // Search the API for the query
                searchDiseases(trimmedQuery, diseaseType)
            }
        } catch (e: Exception) {
            println("Error performing search: ${e.message}")
        }
    }

    /**
     * Asks the server for entries of the given type whose name matches. A Success replaces the
     * picker list, an error clears it, and a Failure result leaves the previous list showing.
     */
    fun searchDiseases(name: String, type: String) {
        launchRequest(
            {
                // Repository call for general search
                historyRepository.getHealthDiseases(name, type)
            },
            {
                searchResultsState.emit(emptyList())
            },
            { result ->
                when (result) {
                    is Results.Success -> withContext(Dispatchers.Main) {
                        searchResultsState.emit(result.data)
                    }
                    is Results.Failure -> {}
                }
            },
            false
        )
    }


    /**
     * Switches a section on or off. Switching on inserts a first blank input titled number 1 plus
     * the section's add button right below the toggle. Switching off removes that section's inputs
     * and button wherever they are in the list. Smoking and drinking match no branch, so only
     * their toggle state changes.
     */
    fun onToggleChanged(toggleId: String, isEnabled: Boolean) {
        val currentItems = healthItemsState.value.toMutableList()
        val index = currentItems.indexOfFirst { it is HealthHistoryItem.Toggle && it.id == toggleId }

        // Ids that do not belong to a Toggle row are ignored, so the list is left untouched.
        if (index == -1) return

        val toggleItem = currentItems[index] as HealthHistoryItem.Toggle

        // 1. Update the state of the toggle item
        currentItems[index] = toggleItem.copy(isEnabled = isEnabled)

        if (isEnabled) {
            // --- When turning ON: INSERT the first input item and its add button ---
            when (toggleId) {
                pastIllnessesId -> {
                    val title = context.getString(R.string.past_illnesses_order, 1)
                    // Titles start at 1 because a section that was off has no inputs. For example,
                    // the disease toggle at index 1 gets its input at 2 and the add button at 3.
                    currentItems.add(index + 1, HealthHistoryItem.DiseaseInput(id = UUID.randomUUID().toString(), title = title))
                    currentItems.add(index + 2, HealthHistoryItem.AddButton(addDiseaseId, context.getString(R.string.add_other_illnesses))) // 'Add Other Illnesses' button
                }
                surgicalSituationId -> {
                    val title = context.getString(R.string.surgery_order, 1)
                    currentItems.add(index + 1, HealthHistoryItem.SurgeryInput(id = UUID.randomUUID().toString(), title = title))
                    currentItems.add(index + 2, HealthHistoryItem.AddButton(addSurgeryId, context.getString(R.string.add_surgery))) // 'Add Surgery' button
                }
                examinationIndicatorsId -> {
                    val title = context.getString(R.string.check_order, 1)
                    currentItems.add(index + 1, HealthHistoryItem.ExamineIndexInput(id = UUID.randomUUID().toString(), title = title))
                    currentItems.add(index + 2, HealthHistoryItem.AddButton(addExamineId, context.getString(R.string.add_examine))) // 'Add Examine' button
                }
                familyHealthStateId -> {
                    val title = context.getString(R.string.family_illness, 1)
                    currentItems.add(index + 1, HealthHistoryItem.FamilyHealthInput(id = UUID.randomUUID().toString(), title = title))
                    currentItems.add(index + 2, HealthHistoryItem.AddButton(addFamilyIllnessId, context.getString(R.string.add_family_illness))) // 'Add Family Illness' button
                }
            }
        } else {
            // --- When turning OFF: REMOVE all dynamic/button items ---
            when (toggleId) {
                pastIllnessesId -> {
                    // Remove all DiseaseInput items AND the add button
                    currentItems.removeAll { it is HealthHistoryItem.DiseaseInput || (it is HealthHistoryItem.AddButton && it.id == addDiseaseId) || it is HealthHistoryItem.CommonDisease }
                }
                surgicalSituationId -> {
                    // Remove all SurgeryInput items AND the add button
                    currentItems.removeAll { it is HealthHistoryItem.SurgeryInput || (it is HealthHistoryItem.AddButton && it.id == addSurgeryId) }
                }
                examinationIndicatorsId -> {
                    // Remove all ExamineIndexInput items AND the add button
                    currentItems.removeAll { it is HealthHistoryItem.ExamineIndexInput || (it is HealthHistoryItem.AddButton && it.id == addExamineId) }
                }
                familyHealthStateId -> {
                    // Remove all FamilyHealthInput items AND the add button
                    currentItems.removeAll { it is HealthHistoryItem.FamilyHealthInput || (it is HealthHistoryItem.AddButton && it.id == addFamilyIllnessId) }
                }
            }
        }

        // 2. Re-calculate positions for the *entire* modified list and update the state
        healthItemsState.value = assignPositions(currentItems)
    }

    /**
     * Adds one blank input to the section that owns the given add button. Running inside update
     * keeps the read-modify-write atomic with respect to other writers using update.
     */
    fun onAddButtonClicked(buttonId: String) {
        healthItemsState.update { items ->
            val currentItems = items.toMutableList()
            val buttonIndex = currentItems.indexOfFirst { it is HealthHistoryItem.AddButton && it.id == buttonId }

            if (buttonIndex == -1) return@update items

            // Inserting at the button's own index puts the new input directly above the button and
            // shifts the button down by one, so the button stays last in its section.
            val insertIndex = buttonIndex

            // Determine which item type to add based on the button ID
            when (buttonId) {
                addDiseaseId -> {
                    // Find the total count of existing disease INPUTS to get the correct title
                    val diseaseCount = currentItems.count { it is HealthHistoryItem.DiseaseInput }
                    val title = context.getString(R.string.past_illnesses_order, diseaseCount + 1)
                    currentItems.add(insertIndex, HealthHistoryItem.DiseaseInput(id = UUID.randomUUID().toString(), title = title))
                }
                addSurgeryId -> {
                    val surgeryCount = currentItems.count { it is HealthHistoryItem.SurgeryInput }
                    val title = context.getString(R.string.surgery_order, surgeryCount + 1)
                    currentItems.add(insertIndex, HealthHistoryItem.SurgeryInput(id = UUID.randomUUID().toString(), title = title))
                }
                addExamineId -> {
                    val indicatorCount = currentItems.count { it is HealthHistoryItem.ExamineIndexInput }
                    val title = context.getString(R.string.check_order, indicatorCount + 1)
                    currentItems.add(insertIndex, HealthHistoryItem.ExamineIndexInput(id = UUID.randomUUID().toString(), title = title))
                }
                addFamilyIllnessId -> {
                    val familyIllnessCount = currentItems.count { it is HealthHistoryItem.FamilyHealthInput }
                    val title = context.getString(R.string.family_illness, familyIllnessCount + 1)
                    currentItems.add(insertIndex, HealthHistoryItem.FamilyHealthInput(id = UUID.randomUUID().toString(), title = title))
                }
            }

            // Recalculate positions and update state
            assignPositions(currentItems)
        }
    }

    /**
     * Removes the first row equal to itemToRemove, then renumbers the remaining rows of the same
     * type so their titles run 1, 2, 3 without gaps. If no row is equal, the list is returned
     * unchanged and positions are not touched.
     */
    fun removeItem(itemToRemove: HealthHistoryItem) {
        healthItemsState.update { items ->
            val currentItems = items.toMutableList()

            // Removal goes by equality, not identity, so a row that has since been replaced
            // through copy with different field values will not match and nothing is removed.
            if (currentItems.remove(itemToRemove)) {
                // Re-calculate titles for remaining items of the same type to maintain sequence
                when (itemToRemove) {
                    is HealthHistoryItem.DiseaseInput -> renumberItems<HealthHistoryItem.DiseaseInput>(currentItems) {
                        context.getString(R.string.past_illnesses_order, it + 1)
                    }
                    is HealthHistoryItem.SurgeryInput -> renumberItems<HealthHistoryItem.SurgeryInput>(currentItems) {
                        context.getString(R.string.surgery_order, it + 1)
                    }
                    is HealthHistoryItem.ExamineIndexInput -> renumberItems<HealthHistoryItem.ExamineIndexInput>(currentItems) {
                        context.getString(R.string.check_order, it + 1)
                    }
                    is HealthHistoryItem.FamilyHealthInput -> renumberItems<HealthHistoryItem.FamilyHealthInput>(currentItems) {
                        context.getString(R.string.family_illness, it + 1)
                    }
                    else -> {} // Ignore other types
                }

                // Recalculate positions and update state
                assignPositions(currentItems)
            } else {
                items
            }
        }
    }

    /**
     * Rewrites the title of every row of type T in list order, using titleKeyFunc with the row's
     * 0-based rank. For example, after Disease 2 of 3 is removed, the rows titled 1 and 3 become 1
     * and 2. Other row types keep their titles.
     */
    private inline fun <reified T : HealthHistoryItem> renumberItems(list: MutableList<HealthHistoryItem>, titleKeyFunc: (Int) -> String) {
        // Take a snapshot of the items to iterate so we can safely modify 'list' inside the loop
        val itemsToUpdate = list.filterIsInstance<T>()

        itemsToUpdate.forEachIndexed { newIndex, item ->
            val newTitle = titleKeyFunc(newIndex)

            // When we find the inputIndex, we must access 'list' (the MutableList)
            val inputIndex = list.indexOf(item)
            if (inputIndex != -1) {
                // The title lives in each input subclass's own copy, so each type needs its own
                // branch. Types other than these four are written back unchanged.
                val updatedItem = when (item) {
                    is HealthHistoryItem.DiseaseInput -> item.copy(title = newTitle)
                    is HealthHistoryItem.SurgeryInput -> item.copy(title = newTitle)
                    is HealthHistoryItem.ExamineIndexInput -> item.copy(title = newTitle)
                    is HealthHistoryItem.FamilyHealthInput -> item.copy(title = newTitle)
                    else -> item // Should not happen due to T constraint, but safe fallback
                }
                list[inputIndex] = updatedItem // This write works because 'list' is MutableList
            }
        }
    }

    fun onItemAction(id: String, action: Int) {
    }

    /**
     * Assigns the ItemPosition (TOP, MIDDLE, BOTTOM, SINGLE) to every item of each block,
     * where a block starts at a Header and runs up to the next Header or the end of the list.
     */
    private fun assignPositions(items: List<HealthHistoryItem>): List<HealthHistoryItem> {
        // Sets each row's position in place on the existing objects and returns the same list.
        // Rows before the first Header belong to no block and keep whatever position they had.
        if (items.isEmpty()) return items

        // 1. Identify indices of all Header types (which mark the START of a block)
        val boundaryIndices = items.mapIndexedNotNull { index, item ->
            if (item is HealthHistoryItem.Header) index else null
        }

        // 2. Iterate through the items using the boundary indices to determine block start/end
        boundaryIndices.forEachIndexed { k, startIndex ->

            val endIndex: Int = if (k + 1 < boundaryIndices.size) {
                // Block ends just before the next Header
                boundaryIndices[k + 1] - 1
            } else {
                // Last block goes to the end of the list
                items.lastIndex
            }

            // Iterate through the determined block (from startIndex to endIndex)
            for (i in startIndex..endIndex) {

                // Determine the position based on location within the block
                val position = when (i) {
                    // The start check comes first, so a block holding only its Header becomes
                    // SINGLE rather than BOTTOM. For example, with a Header at 0 and the next at
                    // 4, rows 0 to 3 become TOP, MIDDLE, MIDDLE, BOTTOM.
                    startIndex -> if (startIndex == endIndex) ItemPosition.SINGLE else ItemPosition.TOP
                    endIndex -> ItemPosition.BOTTOM
                    else -> ItemPosition.MIDDLE
                }

                items[i].position = position
            }
        }

        return items
    }

    /**
     * Lays out the three sections in a fixed order: past history, personal history, family
     * history. Every toggle starts off. populateFromBean depends on this layout, since it rebuilds
     * from these rows and looks each toggle up by id.
     */
    private fun buildDefaultItems(): List<HealthHistoryItem> {
        val updatedItems = mutableListOf<HealthHistoryItem>()

        // --- Past History Section ---
        updatedItems.add(HealthHistoryItem.Header(pastHistoryHeaderId, context.getString(R.string.past_history), com.norribex.user.R.mipmap.ic_user_past_history))
        updatedItems.add(HealthHistoryItem.Toggle(pastIllnessesId, context.getString(R.string.past_illnesses), false))
        updatedItems.add(HealthHistoryItem.Toggle(surgicalSituationId, context.getString(R.string.surgical_situation), false))
        // The last row of each section is given BOTTOM explicitly, because the initial state in
        // healthItemsState is used without running assignPositions.
        updatedItems.add(HealthHistoryItem.Toggle(examinationIndicatorsId, context.getString(R.string.laboratory_examination_indicators), false, ItemPosition.BOTTOM))

        // --- Personal History Section ---
        updatedItems.add(HealthHistoryItem.Header(personalHistoryId, context.getString(R.string.personal_history), com.norribex.user.R.mipmap.ic_user_personal_history))
        updatedItems.add(HealthHistoryItem.Toggle(smokingId, context.getString(R.string.smoking_situation), false))
        updatedItems.add(HealthHistoryItem.Toggle(drinkingId, context.getString(R.string.drink_situation), false, ItemPosition.BOTTOM))

        // --- Family History Section ---
        updatedItems.add(HealthHistoryItem.Header(familyHistoryId, context.getString(R.string.family_history), com.norribex.user.R.mipmap.ic_user_family_history))
        updatedItems.add(HealthHistoryItem.Toggle(familyHealthStateId, context.getString(R.string.family_health_state), false, ItemPosition.BOTTOM))

        return updatedItems
    }

    /**
     * Sends the currently selected/entered data to the repository for submission.
     */
    fun saveHealthHistory()  {
        // Reads a snapshot of the rows once, so edits made while the request runs do not change
        // what is sent.
        val items = healthItemsState.value
        // The lists are attached to the bean before they are filled. Because they are the same
        // list objects, the bean sees every entry added in the loop below.
        val healthHistoryBean = HealthHistoryBean()
        val diseaseList = mutableListOf<Disease>()
        val familyHistoryList = mutableListOf<FamilyHistory>()
        val indexList = mutableListOf<Item>()
        val personal = Personal()
        val surgeryList = mutableListOf<Surgery>()
        healthHistoryBean.diseaseList = diseaseList
        healthHistoryBean.familyHistoryList = familyHistoryList
        healthHistoryBean.itemList = indexList
        healthHistoryBean.surgeryList = surgeryList
        healthHistoryBean.personal = personal

        // --- 1. Map List Items to API Data Models ---
        items.forEach { item ->
            when (item) {
                is HealthHistoryItem.DiseaseInput -> {
                    // Only the code and the date are sent. The displayed name stays on the form. A
                    // missing date becomes "", which parseBirthday turns into the current time.
                    diseaseList.add(Disease(
                        code = item.code,
                        diagnoseDate = parseBirthday(item.diseaseDate?:"").time,
                    ))
                }
                is HealthHistoryItem.FamilyHealthInput -> {
                    familyHistoryList.add(FamilyHistory(
                        code = item.code,
                        familyCode = item.familyCode,
                    ))
                }
                is HealthHistoryItem.SurgeryInput -> {
                    surgeryList.add(Surgery(
                        code = item.code,
                        surgeryDate = parseBirthday(item.surgeryDate?:"").time,
                    ))
                }
                is HealthHistoryItem.ExamineIndexInput -> {
                    // Examination entries send only the code. Both the name and the result text
                    // stay on the form.
                    indexList.add(Item(code = item.code))
                }
                is HealthHistoryItem.Toggle -> {
                    // Only the smoking and drinking toggles feed the bean, as 1 for on and 0 for
                    // off. The section toggles are already reflected in which input rows exist.
                    when (item.id) {
                        smokingId -> {
                            personal.smoking = if (item.isEnabled) 1 else 0
                        }
                        drinkingId -> {
                            personal.drinking = if (item.isEnabled) 1 else 0
                        }
                    }
                }
                else -> {}
            }
        }

        // savingState receives true on Success and false from the error lambda. A Failure result
        // emits nothing, so a collector waiting on savingFlow gets no new value in that case.
        launchRequest(
            {
                // Call the repository method to save the data
                historyRepository.saveHealthHistory(healthHistoryBean)
            },
            {
                savingState.emit(false)
            },
            { result ->
                when (result) {
                    is Results.Success -> withContext(Dispatchers.Main) {
                        savingState.emit(true)
                    }
                    is Results.Failure -> {}
                }
            },
            true
        )
    }


    /**
     * Updates the Date field of a DiseaseInput or SurgeryInput item after the DatePicker is confirmed.
     * @param id The ID of the item to update (HealthHistoryItem.id).
     * @param date The date in "yyyy-MM-dd" format.
     */
    fun updateItemDate(id: String, date: String) {
        // Replaces only the date of the matching disease or surgery row and publishes the list
        // without calling assignPositions, since no row is added or removed. Rows of other types
        // are written back unchanged.
        val currentItems = healthItemsState.value.toMutableList()
        val index = currentItems.indexOfFirst { it.id == id }
        if (index == -1) return

        val updatedItem = when (val item = currentItems[index]) {
            is HealthHistoryItem.DiseaseInput -> item.copy(diseaseDate = date)
            is HealthHistoryItem.SurgeryInput -> item.copy(surgeryDate = date)
            else -> item
        }

        currentItems[index] = updatedItem
        healthItemsState.value = currentItems
    }

    /**
     * Applies a picker choice to an input row. The picked entry's diseaseName and code become the
     * row's name and code for disease, surgery and family rows alike. The date and, for family
     * rows, the relation are kept.
     */
    fun updateDiseaseItem(id: String, disease: Disease) {
        val currentItems = healthItemsState.value.toMutableList()
        val index = currentItems.indexOfFirst { it.id == id }
        if (index == -1) return

        val updatedItem = when (val item = currentItems[index]) {
            is HealthHistoryItem.DiseaseInput -> item.copy(
                diseaseName = disease.diseaseName,
                code = disease.code
            )
            is HealthHistoryItem.SurgeryInput -> item.copy(
                surgeryName = disease.diseaseName,
                code = disease.code
            )
            is HealthHistoryItem.FamilyHealthInput -> {
                item.copy(
                    familyName = disease.diseaseName,
                    code = disease.code
                )
            }
            else -> item
        }

        currentItems[index] = updatedItem
        healthItemsState.value = currentItems
    }

    /**
     * Setting a new indicator name also blanks the result and the code, so a result or code chosen
     * for the previous name is not kept. updateExamineIndex sets them again afterwards.
     */
    fun updateExamineIndexName(id: String, name: String) {
        val currentItems = healthItemsState.value.toMutableList()
        val index = currentItems.indexOfFirst { it.id == id }
        if (index == -1) return

        val updatedItem = when (val item = currentItems[index]) {
            is HealthHistoryItem.ExamineIndexInput -> item.copy(
                examineIndexName = name,
                examineIndexResult = "",
                code = "",
            )

            else -> item
        }

        currentItems[index] = updatedItem
        healthItemsState.value = currentItems
    }


    /**
     * Stores the chosen result text and its code on an examination row. The code is what
     * saveHealthHistory later sends for this row.
     */
    fun updateExamineIndex(id: String, desc: String,code: String) {
        val currentItems = healthItemsState.value.toMutableList()
        val index = currentItems.indexOfFirst { it.id == id }
        if (index == -1) return

        val updatedItem = when (val item = currentItems[index]) {
            is HealthHistoryItem.ExamineIndexInput -> item.copy(
                examineIndexResult = desc,
                code = code,
            )

            else -> item
        }

        currentItems[index] = updatedItem
        healthItemsState.value = currentItems
    }

    /**
     * The name argument becomes the displayed relation, while the code of the passed Disease
     * becomes familyCode, which saveHealthHistory sends together with the row's code.
     */
    fun updateFamilyRelation(id: String, name: String, familyCode: Disease) {
        val currentItems = healthItemsState.value.toMutableList()
        val index = currentItems.indexOfFirst { it.id == id }
        if (index == -1) return

        val updatedItem = when (val item = currentItems[index]) {
            is HealthHistoryItem.FamilyHealthInput -> item.copy(
                familyRelation = name,
                familyCode = familyCode.code,
            )

            else -> item
        }

        currentItems[index] = updatedItem
        healthItemsState.value = currentItems
    }

}
