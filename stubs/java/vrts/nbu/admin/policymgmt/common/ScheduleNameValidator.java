/*
 * Stand-in for the host client's schedule name check (the real host is not available):
 * the same rules as for policy names.
 */
package vrts.nbu.admin.policymgmt.common;

public class ScheduleNameValidator {

    public void validate(String name) throws NodeNameException {
        ClassNameValidator.check(name, "schedule");
    }
}
