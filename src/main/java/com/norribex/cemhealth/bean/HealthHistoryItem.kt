/*
 * Defines the row models for a health history list as one sealed hierarchy. Each subclass passes
 * its own type constant to the base constructor, so viewType tells which kind of row an item is.
 * Every row carries an id and a mutable position. The input rows keep their entered values in var
 * fields, so edits change the item itself.
 */
package com.norribex.cemhealth.bean

sealed class HealthHistoryItem(val viewType: Int) {

    /**
     * Each of the eight subclasses uses exactly one of these eight distinct constants, so viewType
     * maps one-to-one to a subclass.
     */
    companion object {
        const val HEADER_TYPE = 0
        const val TOGGLE_TYPE = 1
        const val DISEASE_INPUT_TYPE = 2
        const val ADD_BUTTON_TYPE = 3
        const val SURGERY_INPUT_TYPE = 4 // 手术史
        const val EXAMINE_INDEX_INPUT_TYPE = 5 // 检查指标
        const val FAMILY_HEALTH_INPUT_TYPE = 6 // 家族史
        const val COMMON_DISEASE = 7 // 常见疾病
    }


    /**
     * Header defaults to TOP and every other subclass to MIDDLE. Because it is a var, a row's
     * position can be reassigned in place.
     */
    abstract var position: ItemPosition
    /**
     * The four input subclasses default id to an empty string, so several rows can share the same
     * id unless callers pass one.
     */
    abstract val id: String

    /**
     * 标题
     */
    data class Header(
        override val id: String,
        val title: String,
        val iconRes: Int,
        override var position: ItemPosition = ItemPosition.TOP
    ) : HealthHistoryItem(HEADER_TYPE)


    /**
     * 开关
     */
    data class Toggle(
        override val id: String,
        val label: String,
        var isEnabled: Boolean,
        override var position: ItemPosition = ItemPosition.MIDDLE
    ) : HealthHistoryItem(TOGGLE_TYPE)



    /**
     * 疾病史输入项 (包含疾病名称和确诊日期)
     */
    data class DiseaseInput(
        override val id: String = "",
        var title: String,
        var diseaseName:String? = null,
        var diseaseDate: String? = null, // 确诊日期
        var code:String = "", // 疾病的代码
        override var position: ItemPosition = ItemPosition.MIDDLE
    ) : HealthHistoryItem(DISEASE_INPUT_TYPE)


    /**
     * Like the other data classes here, equals and hashCode use every constructor property,
     * including the mutable ones. Changing surgeryName or surgeryDate therefore changes the hash
     * of an item already stored in a hash-based collection.
     */
    data class SurgeryInput(
        override val id:String = "",
        var title: String,
        var surgeryName:String? = null,
        var surgeryDate: String? = null,
        var code:String = "",
        override var position: ItemPosition = ItemPosition.MIDDLE
    ): HealthHistoryItem(SURGERY_INPUT_TYPE)


    // 检查指标
    data class ExamineIndexInput(
        override val id:String = "",
        var title: String,
        var examineIndexName:String? = null,
        var examineIndexResult: String? = null,
        var code:String = "",
        override var position: ItemPosition = ItemPosition.MIDDLE
    ): HealthHistoryItem(EXAMINE_INDEX_INPUT_TYPE)

    // 家族史
    data class FamilyHealthInput(
        override val id:String = "",
        var title: String,
        var familyName:String? = null,
        var familyRelation: String? = null,
        var code:String = "",
        var familyCode :String = "",
        override var position: ItemPosition = ItemPosition.MIDDLE

    ): HealthHistoryItem(FAMILY_HEALTH_INPUT_TYPE)

    /**
     * 添加按钮
     */
    data class AddButton(
        override val id: String,
        val text: String,
        override var position: ItemPosition = ItemPosition.MIDDLE
    ) : HealthHistoryItem(ADD_BUTTON_TYPE)



    // 常见疾病
    data class CommonDisease(
        override val id:String,
        var commonDisease: List<Disease> ,
        override var position: ItemPosition = ItemPosition.MIDDLE

    ):HealthHistoryItem(COMMON_DISEASE)



}
