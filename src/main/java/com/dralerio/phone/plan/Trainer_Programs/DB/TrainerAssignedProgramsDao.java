/*
 * An empty interface with no queries or methods for any implementer to provide.
 */
package com.dralerio.phone.plan.Trainer_Programs.DB;

public interface TrainerAssignedProgramsDao {
}
