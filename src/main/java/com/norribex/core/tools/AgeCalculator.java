/*
 * Computes a person's age in whole years between a birth date and the current system date. The
 * date can come directly as a LocalDate or as a yyyy-MM-dd string, which is parsed first and then
 * passed to calculateAge.
 */
package com.norribex.core.tools;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;

/**
 * 年龄计算工具类，提供不同类型的日期计算功能
 */
public class AgeCalculator {

    
    /**
     * 计算日期差（年龄）
     * @param birthDate 出生日期
     * @return 年龄
     */
    public static int calculateAge(LocalDate birthDate) {
        if (birthDate == null) {
            throw new IllegalArgumentException("出生日期不能为null");
        }
        // Period.between counts only completed years, so a birthday that is one day away still
        // gives the previous age. A birth date in the future gives zero or a negative number.
        return Period.between(birthDate, LocalDate.now()).getYears();
    }
    
    /**
     * 从字符串计算日期差（年龄）
     * @param birthDate 出生日期字符串，格式：yyyy-MM-dd
     * @return 年龄
     */
    public static int calculateAgeFromString(String birthDate) {
        // A string that doesn't match the pattern throws DateTimeParseException, and a null string
        // fails inside parse before calculateAge's null check is reached.
        LocalDate date = LocalDate.parse(birthDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        return calculateAge(date);
    }
}
