/*
 * Holds a process model's settings on top of GobpmnBodyImpl: flags for public, executable and
 * automatic instantiation, a format version, a process type, and three lists it contains
 * (qualified assignments, qualified measurements and parameters). Setters send EMF SET
 * notifications under feature IDs 9 to 16, and the reflective eGet, eSet, eUnset and eIsSet switch
 * on those IDs, passing others to the superclass. Because the class also implements mixin
 * interfaces, eBaseStructuralFeatureID and eDerivedStructuralFeatureID translate between its own
 * feature IDs and the IDs those interfaces use. Convenience queries filter the inherited elements
 * for plans, test the process type and look up enabled parameters by name.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.Plan;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.ProcessType;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.monitoring.MonitoringAware;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <p>Implementation of {@link ProcessModel}.</p>
 */
public class ProcessModelImpl extends GobpmnBodyImpl implements ProcessModel {
  /**
   * A true default makes a fresh process public, so eIsSet for feature 9 returns true only when
   * public_ is false.
   */
  protected static final boolean PUBLIC_EDEFAULT = true;

  /**
   * Whether the process is public.
   */
  protected boolean public_ = PUBLIC_EDEFAULT;

  /**
   * Qualified assignments of the process.
   */
  protected EList<QualifiedAssignments> assignments;

  /**
   * Qualified measurements of the process.
   */
  protected EList<QualifiedAssignments> measurements;

  /**
   * Zero is the default format version, so eIsSet reports feature 12 as set only for a non-zero
   * value.
   */
  protected static final int FORMAT_VERSION_EDEFAULT = 0;

  /**
   * Format version of the process model.
   */
  protected int formatVersion = FORMAT_VERSION_EDEFAULT;

  /**
   * Used both as the initial type and as the value setProcessType stores when it receives null.
   */
  protected static final ProcessType PROCESS_TYPE_EDEFAULT = ProcessType.GOAL_BASED;

  /**
   * Defines type of the process.
   */
  protected ProcessType processType = PROCESS_TYPE_EDEFAULT;

  /**
   * Parameters of the process.
   */
  protected EList<GoParameter> parameters;

  /**
   * Executable and automatic instantiation also default to true, so eIsSet reports those flags
   * only when they are false.
   */
  protected static final boolean EXECUTABLE_EDEFAULT = true;

  /**
   * Whether the process is executable.
   */
  protected boolean executable = EXECUTABLE_EDEFAULT;

  protected static final boolean INSTANTIATE_AUTOMATICALLY_EDEFAULT = true;

  /**
   * Whether the process is instantiated automatically.
   */
  protected boolean instantiateAutomatically = INSTANTIATE_AUTOMATICALLY_EDEFAULT;

  /**
   * <p>Default constructor of {@link ProcessModelImpl}.</p>
   */
  protected ProcessModelImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return GbpmnPackage.Literals.PROCESS_MODEL;
  }

  @Override
  public boolean isPublic() {
    return public_;
  }

  @Override
  public void setPublic(boolean newPublic) {
    boolean oldPublic = public_;
    public_ = newPublic;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 9, oldPublic, public_));
    }
  }

  @Override
  public EList<QualifiedAssignments> getAssignments() {
    // The list is created on first access and registered with this object as container under
    // feature ID 10, so adding an element makes this model its container; eIsSet reads the field
    // directly so that checking does not create the list.
    if (assignments == null) {
      assignments = new EObjectContainmentEList<QualifiedAssignments>(QualifiedAssignments.class, this, 10);
    }
    return assignments;
  }

  @Override
  public EList<QualifiedAssignments> getMeasurements() {
    // Same lazy containment as the assignments, under feature ID 11; both lists hold
    // QualifiedAssignments and only the feature ID tells them apart.
    if (measurements == null) {
      measurements = new EObjectContainmentEList<QualifiedAssignments>(QualifiedAssignments.class, this, 11);
    }
    return measurements;
  }

  @Override
  public int getFormatVersion() {
    return formatVersion;
  }

  @Override
  public void setFormatVersion(int newFormatVersion) {
    int oldFormatVersion = formatVersion;
    formatVersion = newFormatVersion;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 12, oldFormatVersion, formatVersion));
    }
  }

  @Override
  public ProcessType getProcessType() {
    return processType;
  }

  @Override
  public void setProcessType(ProcessType newProcessType) {
    ProcessType oldProcessType = processType;
    // Null is replaced by GOAL_BASED, so a value written through this method is non-null and
    // isBpmnBased and isGoalBased can compare it directly.
    processType = newProcessType == null ? PROCESS_TYPE_EDEFAULT : newProcessType;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 13, oldProcessType, processType));
    }
  }

  @Override
  public EList<GoParameter> getParameters() {
    if (parameters == null) {
      // Containment list for feature ID 14; eInverseRemove relies on this ID to take a parameter
      // out when it is detached from the other side.
      parameters = new EObjectContainmentEList<GoParameter>(GoParameter.class, this, 14);
    }
    return parameters;
  }

  @Override
  public boolean isExecutable() {
    return executable;
  }

  @Override
  public void setExecutable(boolean newExecutable) {
    boolean oldExecutable = executable;
    executable = newExecutable;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 15, oldExecutable, executable));
    }
  }

  @Override
  public boolean isInstantiateAutomatically() {
    return instantiateAutomatically;
  }

  @Override
  public void setInstantiateAutomatically(boolean newInstantiateAutomatically) {
    boolean oldInstantiateAutomatically = instantiateAutomatically;
    instantiateAutomatically = newInstantiateAutomatically;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 16, oldInstantiateAutomatically,
              instantiateAutomatically));
    }
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    // Called while a contained child is being detached, for example when it moves to another
    // container; basicRemove takes it out of the matching list without starting another inverse
    // update and adds its notification to msgs.
    switch (featureID) {
      case 10 :
        return ((InternalEList<?>) getAssignments()).basicRemove(otherEnd, msgs);
      case 11 :
        return ((InternalEList<?>) getMeasurements()).basicRemove(otherEnd, msgs);
      case 14 :
        return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 9 :
        return isPublic();
      case 10 :
        return getAssignments();
      case 11 :
        return getMeasurements();
      case 12 :
        return getFormatVersion();
      case 13 :
        return getProcessType();
      case 14 :
        return getParameters();
      case 15 :
        return isExecutable();
      case 16 :
        return isInstantiateAutomatically();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 9 :
        setPublic((Boolean) newValue);
        return;
      case 10 :
        // Replaces the whole list: current items are removed first, then the given collection is
        // added, so newValue must be a Collection or the cast fails.
        getAssignments().clear();
        getAssignments().addAll((Collection<? extends QualifiedAssignments>) newValue);
        return;
      case 11 :
        getMeasurements().clear();
        getMeasurements().addAll((Collection<? extends QualifiedAssignments>) newValue);
        return;
      case 12 :
        // Unboxing needs a non-null Integer here, and a non-null Boolean in cases 9, 15 and 16.
        setFormatVersion((Integer) newValue);
        return;
      case 13 :
        setProcessType((ProcessType) newValue);
        return;
      case 14 :
        getParameters().clear();
        getParameters().addAll((Collection<? extends GoParameter>) newValue);
        return;
      case 15 :
        setExecutable((Boolean) newValue);
        return;
      case 16 :
        setInstantiateAutomatically((Boolean) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 9 :
        setPublic(PUBLIC_EDEFAULT);
        return;
      case 10 :
        // Unsetting a list feature only empties it, which matches eIsSet treating an empty or
        // never-created list as unset.
        getAssignments().clear();
        return;
      case 11 :
        getMeasurements().clear();
        return;
      case 12 :
        setFormatVersion(FORMAT_VERSION_EDEFAULT);
        return;
      case 13 :
        setProcessType(PROCESS_TYPE_EDEFAULT);
        return;
      case 14 :
        getParameters().clear();
        return;
      case 15 :
        setExecutable(EXECUTABLE_EDEFAULT);
        return;
      case 16 :
        setInstantiateAutomatically(INSTANTIATE_AUTOMATICALLY_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 9 :
        return public_ != PUBLIC_EDEFAULT;
      case 10 :
        return assignments != null && !assignments.isEmpty();
      case 11 :
        return measurements != null && !measurements.isEmpty();
      case 12 :
        return formatVersion != FORMAT_VERSION_EDEFAULT;
      case 13 :
        return processType != PROCESS_TYPE_EDEFAULT;
      case 14 :
        return parameters != null && !parameters.isEmpty();
      case 15 :
        return executable != EXECUTABLE_EDEFAULT;
      case 16 :
        return instantiateAutomatically != INSTANTIATE_AUTOMATICALLY_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
    // Maps this class's feature ID to the ID a mixin interface uses for the same feature, or -1 if
    // that interface does not have it; for example feature 11, the measurements, is feature 1 of
    // MonitoringAware, and feature 9, the public flag, is feature 0 of VisibleElement.
    if (baseClass == VisibleElement.class) {
      switch (derivedFeatureID) {
        case 9 :
          return 0;
        default :
          return -1;
      }
    }
    if (baseClass == AssignmentAware.class) {
      switch (derivedFeatureID) {
        case 10 :
          return 0;
        default :
          return -1;
      }
    }
    if (baseClass == MonitoringAware.class) {
      switch (derivedFeatureID) {
        case 11 :
          return 1;
        default :
          return -1;
      }
    }
    // SearchableElement contributes no structural feature here, so every ID maps to -1.
    if (baseClass == SearchableElement.class) {
      switch (derivedFeatureID) {
        default :
          return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
    // Inverse of eBaseStructuralFeatureID: AssignmentAware feature 0 comes back as 10 and
    // MonitoringAware feature 1 as 11; the two methods must stay in step or reflective access
    // through an interface would reach the wrong field.
    if (baseClass == VisibleElement.class) {
      switch (baseFeatureID) {
        case 0 :
          return 9;
        default :
          return -1;
      }
    }
    if (baseClass == AssignmentAware.class) {
      switch (baseFeatureID) {
        case 0 :
          return 10;
        default :
          return -1;
      }
    }
    if (baseClass == MonitoringAware.class) {
      switch (baseFeatureID) {
        case 1 :
          return 11;
        default :
          return -1;
      }
    }
    if (baseClass == SearchableElement.class) {
      switch (baseFeatureID) {
        default :
          return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    return "Process"
      + " (name: " + getName() + ')';
  }

  @Override
  public List<Plan> getPlans() {
    // Returns a new list on each call, filled in the order of getElements with the entries that
    // are Plans; changing it does not change the model.
    List<Plan> result = new ArrayList<Plan>();
    for (Object element : getElements()) {
      if (element instanceof Plan) {
        result.add((Plan) element);
      }
    }
    return result;
  }

  @Override
  public boolean isBpmnBased() {
    // Calling equals on the constant keeps this false rather than failing if the type were null.
    return ProcessType.BPMN_BASED.equals(getProcessType());
  }

  @Override
  public boolean isGoalBased() {
    return ProcessType.GOAL_BASED.equals(getProcessType());
  }

  @Override
  public String getSearchFor() {
    return "process";
  }

  @Override
  public AssignmentQualifier[] getQualifiers() {
    // A fresh array on each call, listing START, END and ACCOMPLISH as this model's qualifiers for
    // assignments.
    return new AssignmentQualifier[] {AssignmentQualifier.START, AssignmentQualifier.END, AssignmentQualifier.ACCOMPLISH};
  }

  @Override
  public GoParameter getParameter(String name) {
    // A null name matches nothing instead of failing inside equals.
    if (name == null) {
      return null;
    }
    // Searches only the list returned by getEnabledParameters and returns the first name match, so
    // with duplicate names the earliest one wins.
    for (GoParameter sp : getEnabledParameters()) {
      if (name.equals(sp.getName())) {
        return sp;
      }
    }
    return null;
  }

  @Override
  public List<GoParameter> getEnabledParameters() {
    return ModelUtil.filterDisabled(getParameters());
  }

} // ProcessModelImpl
