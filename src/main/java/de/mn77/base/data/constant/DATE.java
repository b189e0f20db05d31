package de.mn77.base.data.constant;

public class DATE {

	public static final String[] NAME_MONTH_DE = {"Januar", "Februar", "März", "April", "Mai", "Juni", "Juli", "August", "September", "Oktober", "November", "Dezember"};
}
