/*
 * Deactivates and then reactivates a set of achieve goals, and afterwards assigns given values to
 * references tied to each goal. start converts the goals parameter, a list of records with goal
 * and slotSettings properties, into a list of single-key maps kept in the goals field, which every
 * later method reads. The converted list is validated in full before any goal is touched,
 * including a check that no listed goal is an ancestor of another. Then all goals are deactivated,
 * all are reactivated, and only then are references set. The task completes inside start, so
 * processInput and terminate do nothing.
 */
package com.dratania.lsps.stdlib.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ActivationUtil;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.HolderFactory;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.stdlib.type.AchieveGoalHolder;
import com.dratania.lsps.stdlib.type.GoalPlanHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Implementation of the repeat goals task.<br />
 * 
 * Expects a list of records, each holding an achieve goal and the (possibly null)
 * map of references with the values to be assigned to them.<br/>
 * 
 * When executing the task, this information is converted to a list of maps,
 * each with an AchieveGoalHolder as its single key. All the given goals are
 * deactivated, then activated again, and finally each of the references is set
 * to its given value.
 */
public class RepeatGoals implements ExecutableTask {
	
	//===========================================
	// Constants
	static public final String PARENT_GOAL_ERROR = "ParentGoalError";

	
	
	//===========================================
	// Properties
	private List<Map<AchieveGoalHolder, Map<ReferenceHolder, Object>>> goals;

	//-----------------------------------------------------------------------------------------
	
	private List convert(TaskContext context, List<Object> goals) throws ErrorException {
		// Only the list itself must be non-null; each element is cast to RecordHolder, so an
		// element of another type fails with ClassCastException rather than an ErrorException.
		Errors.checkParameterNotNull(goals, "goals");
		HolderFactory factory = context.getNamespace().getHolderFactory();
		List<Object> result = new ArrayList<Object>();
		// One map instance serves every record: it is cleared and refilled with that record's
		// single goal entry, then handed to the holder factory to build the map added to the
		// result.
		Map<AchieveGoalHolder, Map<ReferenceHolder, Object>> map = new HashMap<AchieveGoalHolder, Map<ReferenceHolder, Object>>();
		for(Object object : goals) {
			RecordHolder recordHolder = (RecordHolder) object;
			AchieveGoalHolder achieveGoal = (AchieveGoalHolder) recordHolder.getProperty("goal");
			// slotSettings may be null, meaning no references to set; it is passed on unchanged
			// and handled later by checkValidityOfReferences and setReference.
			Map<ReferenceHolder, Object> slotSettings = (Map<ReferenceHolder, Object>) recordHolder.getProperty("slotSettings");
			map.clear();
			map.put(achieveGoal, slotSettings);
			result.add(factory.createMap(map));
		}
		// The result is a list holder of map holders, the shape checkValidityOfArguments expects:
		// each element a MapHolder whose keys are AchieveGoalHolder instances.
		return factory.createList(result);
		
	}
	
	//-----------------------------------------------------------------------------------------
	
	@Override
	public Result start(TaskContext context) throws ErrorException {    	
		// Validation runs before any deactivation so a bad argument throws with no side effects,
		// every goal is deactivated before any is reactivated, and references are set only after
		// reactivation.
		goals = convert( context, (List<Object>) context.getParameter("goals") );
    	checkValidityOfArguments();
		issueDeactivateGoalCommands(context);
		issueReactivateGoalCommands(context);
		setReferences();
    	return Result.FINISHED;
    }

    //-----------------------------------------------------------------------------------------
    
	@Override
	public void terminate(TaskContext context, TerminationReason reason) {	}

    //-----------------------------------------------------------------------------------------
    
	@Override
	public Result processInput(TaskContext context, Object input) {
		// Returns null because start either finishes the task or throws, so no input is expected.
		return null;
	}

	//-----------------------------------------------------------------------------------------
	
	private void issueDeactivateGoalCommands(TaskContext context) {
		for(AchieveGoalHolder goal : getGoals())
			ActivationUtil.deactivateGoal(goal.getProcessInstanceId(), goal.getName(), context, false);
		
	}

	//-----------------------------------------------------------------------------------------
	
	private void issueReactivateGoalCommands(TaskContext context) {
		for(AchieveGoalHolder goal : getGoals())
			ActivationUtil.reactivateGoal(goal.getProcessInstanceId(), goal.getName(), context, true);
	}
	
	//-----------------------------------------------------------------------------------------
	
	private List<AchieveGoalHolder> getGoals() {
		// Flattens the keys of all goal maps into one list in list order; convert puts one key in
		// each map, so there is one entry per record, and a goal listed twice appears twice.
		ArrayList<AchieveGoalHolder> result = new ArrayList<AchieveGoalHolder>();
		for(Object goalObject : goals) {
			MapHolder goalMap = (MapHolder) goalObject;
			Set<Object> keySet = goalMap.keySet();
			for(Object keyObject : keySet) {
				result.add((AchieveGoalHolder) keyObject);
			}
		}
		return result;
	}

	
	//-----------------------------------------------------------------------------------------
	
	private void checkValidityOfArguments() throws ErrorException {
		// Counts goals across all maps; for example [{g1: null}, {g2: {r: 5}}] gives 2, while a
		// list holding only empty maps gives 0 and is rejected below.
		int noAchieveGoals = 0;
		Errors.checkParameterNotNull(goals, "goals");
		for(Object goalObject : goals) {
			MapHolder goalMap;
			if (goalObject instanceof MapHolder)
				goalMap = (MapHolder) goalObject;
			else
				throw new ErrorException("IncompatibleTypeError", "Goal list does not consist of map objects");
			
			Set<Object> keys = goalMap.keySet();
			if ( keys.size() > 0 ) {
				for(Object keyObject : keys) {
					if (keyObject == null) {
						throw new ErrorException("NullParameterError", "The keys of the goal list map may not be null");
					}
					if (!(keyObject instanceof AchieveGoalHolder)) {
						throw new ErrorException("IncompatibleTypeError", "The keys of the goal list map are not achieve goals");
					}
					AchieveGoalHolder achieveGoal = (AchieveGoalHolder) keyObject;
					++noAchieveGoals;
					// The map value for the goal is its reference map; the goal is passed along
					// only so error messages can name it.
					checkValidityOfReferences(achieveGoal, goalMap.get(keyObject));
				}
			}
		}				
		if ( noAchieveGoals == 0 ) {
			throw new ErrorException("IncompatibleTypeError", "There must be at least one achieve goal");			
		}
		
		// Runs after the per-entry checks, since checkForSubGoals casts every key to
		// AchieveGoalHolder without testing its type.
		checkForSubGoals();
	}
	
	
	//-----------------------------------------------------------------------------------------
	
	// A null reference map means there are no references to set for the goal
	private void checkValidityOfReferences(AchieveGoalHolder achieveGoal, Object refMapObject) throws ErrorException {
		// A reference map may be null or empty; either way the goal is accepted with nothing to
		// set.
		if (refMapObject == null) {
			return;
		} 

		MapHolder refMap;
		if (refMapObject instanceof MapHolder)
			refMap = (MapHolder) refMapObject;
		else
			throw new ErrorException("IncompatibleTypeError", "A list of references to be set for an achieve goal must be a map. (achieve goal " + achieveGoal.getName() + ")");

		Set<Object> keys = refMap.keySet();
		if ( keys.size() == 0 ) {
			return;
		} 
		
		for(Object keyObject : keys) {
			if (keyObject == null) {
				throw new ErrorException("NullParameterError", "The keys of the reference map for achieve goals may not be null. (achieve goal " + achieveGoal.getName() + ")");
			}
			if (keyObject instanceof ReferenceHolder) {
				ReferenceHolder reference = (ReferenceHolder) keyObject;
				Object value = refMap.get(keyObject);
				// Null values are rejected even though the reference map as a whole may be null.
				if (value == null) {
					throw new ErrorException("NullParameterError", "The value for a reference may not be null! (reference " + reference + " of achieve goal " + achieveGoal.getName() + ")");
				}
				// A value whose runtime type cannot be assigned to the type the reference points
				// to raises IncompatibleTypeError naming both.
				if ( !isAssignableTo(value, reference) )
					throw new ErrorException("IncompatibleTypeError", "The value " + value + " is not assignable to the reference " + reference + "!");
				
			} else {
				throw new ErrorException("IncompatibleTypeError", "The keys of the reference map for achieve goals must be references: " + keyObject + " (achieve goal " + achieveGoal.getName() + ")");
			}
		}
	}
	
	
	//-----------------------------------------------------------------------------------------

	private void setReferences() throws ErrorException {
		// Reads the same goals that checkValidityOfArguments accepted, so the casts here and in
		// setReference act on types already checked.
		for(Object goalObject : goals) {
			MapHolder goalMap = (MapHolder) goalObject;
			Set<Object> keys = goalMap.keySet();
			if ( keys.size() > 0 ) {
				for(Object keyObject : keys) {
					setReference(goalMap.get(keyObject));
				}
			}
		}				
	}
	
	
	//-----------------------------------------------------------------------------------------

	private void setReference(Object refMapObject) throws ErrorException {
		// Casting null yields null, so a goal with no reference map reaches the check below and
		// sets nothing.
		MapHolder refMap = (MapHolder) refMapObject;
		if (refMapObject != null) {
			for(Map.Entry<?,  ?> e : refMap.entrySet()) {
				ReferenceHolder reference = (ReferenceHolder) e.getKey();
				Object value = e.getValue();
				// Values are assigned in the map's entry order; validation has already rejected
				// null values and values not assignable to their reference.
				reference.setValue(value);		    		   
			}
		} 
	}
	
	
	//-----------------------------------------------------------------------------------------
	
    private boolean isAssignableTo(Object value, ReferenceHolder reference) {
		// Compares the runtime type of the value with the referenced type taken from the
		// reference's own declared type.
		Type valueType = TypeHelper.typeForRuntimeObject(value);
		Type varType = reference.getType().getReferencedType();
		if (valueType.assignableTo(varType)) {
			return true;
		} else {
			return false;
		}    	
	}
	
	
	//-----------------------------------------------------------------------------------------

	private void checkForSubGoals() throws ErrorException {
    	// Checks every listed goal against every other one, so n goals cost about n squared pair
    	// checks and each unordered pair is tested twice.
    	for(Object goalObject : goals) {
    		MapHolder goalMap = (MapHolder) goalObject;
			Set<Object> keys = goalMap.keySet();
			if ( keys.size() > 0 ) {
				for(Object keyObject : keys) {
					AchieveGoalHolder achieveGoal = (AchieveGoalHolder) keyObject;
					checkForSubGoals(achieveGoal);
				}
			}
    	}
	}
	
	
	//-----------------------------------------------------------------------------------------

	private void checkForSubGoals(AchieveGoalHolder achieveGoal) throws ErrorException {
    	for(Object goalObject : goals) {
    		MapHolder goalMap = (MapHolder) goalObject;
			Set<Object> keys = goalMap.keySet();
			if ( keys.size() > 0 ) {
				for(Object keyObject : keys) {
					AchieveGoalHolder achieveGoal2 = (AchieveGoalHolder) keyObject;
					// Equal goals are skipped, so a goal is never reported as its own subgoal and
					// a goal listed twice passes this check.
					if (!achieveGoal.equals(achieveGoal2)) {
						// Both directions are tested, so whichever goal of the pair sits lower in
						// the hierarchy is the one named as the subgoal.
						if (isSubgoal(achieveGoal, achieveGoal2)) {
							throw new ErrorException(PARENT_GOAL_ERROR, "Achieve goal " + achieveGoal.getName() + " is a subgoal of " + achieveGoal2.getName());
						} else if (isSubgoal(achieveGoal2, achieveGoal)) {
							throw new ErrorException(PARENT_GOAL_ERROR, "Achieve goal " + achieveGoal2.getName() + " is a subgoal of " + achieveGoal.getName());
						}
					}
				}
			}
    	}
	}

	
	//-----------------------------------------------------------------------------------------

	private boolean isSubgoal(AchieveGoalHolder achieveGoal, AchieveGoalHolder achieveGoal2) {
		// Walks upward from achieveGoal itself through getParent until null; if C's parent is B,
		// B's parent is A and A has no parent, isSubgoal(C, A) visits C, B, then A and returns
		// true, while isSubgoal(A, C) visits only A and returns false.
		GoalPlanHolder<?> parent = achieveGoal;
		while (parent != null) {
			if (parent.equals(achieveGoal2)) {
				return true;
			}
			parent = parent.getParent();
		}
		return false;
	}
	
}
