/*
 * Groups a person's diseases, family history, items, personal record and surgeries; lists start
 * empty.
 */
package com.norribex.cemhealth.bean

data class HealthHistoryBean(
    var diseaseList: List<Disease> = listOf(),
    var familyHistoryList: List<FamilyHistory> = listOf(),
    var itemList: List<Item> = listOf(),
    var personal: Personal = Personal(),
    var surgeryList: List<Surgery> = listOf()
)
