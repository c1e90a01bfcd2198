/*
 * An immutable filter choice: the three ids are final and set once in the constructor, so a new
 * filter needs a new event.
 */
package com.fendatix.changan.event;

/**
 * The car type filter picked in the filter drawer: brand, grade and power ids, 0 for none.
 */
public class CarFilterEvent {
    private final long brand;
    private final long grade;
    private final long power;

    public CarFilterEvent(long brand, long grade, long power) {
        this.brand = brand;
        this.grade = grade;
        this.power = power;
    }

    public long getBrand() {
        return brand;
    }

    public long getGrade() {
        return grade;
    }

    public long getPower() {
        return power;
    }
}
