package de.mn77.base.data;

/**
 * Abstract base of the comparable date and time values.
 */
public abstract class A_Comparable<T> implements I_Comparable<T> {}
