package com.belroro.niagaratenantbilling.ui.wizard;

import com.belroro.niagaratenantbilling.autobilling.BAutoBillingProfile;
import com.belroro.niagaratenantbilling.enums.BAutoBillingScheduleMonthlyOption;
import com.belroro.niagaratenantbilling.enums.BAutoBillingScheduleOption;

import javax.baja.naming.SlotPath;
import javax.baja.schedule.BTriggerSchedule;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BWeekday;
import javax.baja.sys.Property;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.wizard.BWizardHeader;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.view.BWbComponentView;

/**
 * Wizard for creating and editing an auto billing profile. Step 1 holds the profile's name and
 * schedule settings; steps 2 to 4 are the invoice steps on the profile's job, with the end date
 * shown as the next start date. Nothing reaches a profile until updateProfile is called.
 */
public final class AutoBillingProfileWizardModel
    extends InvoiceWizardModel
{
  /**
   * @param view the manager the wizard belongs to
   * @param group the auto billing group holding the profiles
   * @param comps unused; profiles need no selected rows
   * @param profile the profile whose settings the wizard starts from
   */
  public AutoBillingProfileWizardModel(final BWbComponentView view, final BComponent group,
          final BComponent[] comps, final BAutoBillingProfile profile)
  {
    super(view, group, comps, profile.getJob());
    this.profile = profile;
    showNextStartDate = true;
  }

  protected void buildStep1()
  {
    BGridPane grid = new BGridPane(2);
    String name = profile.getName() == null ? "" : SlotPath.unescape(profile.getName());
    nameFe = addField(grid, "autobillingprofilewizard.name", BString.make(name), null);
    scheduleOptionFe = addField(grid, "autobillingprofilewizard.scheduleOption", profile.getScheduleOption(), BAutoBillingProfile.scheduleOption);
    monthlyOptionFe = addField(grid, "autobillingprofilewizard.monthlyOption", profile.getScheduleMonthlyOption(), BAutoBillingProfile.scheduleMonthlyOption);
    weekdayFe = addField(grid, "autobillingprofilewizard.lastWeekdayDay", profile.getScheduleMonthlyLastWeekdayDay(), BAutoBillingProfile.scheduleMonthlyLastWeekdayDay);
    dayNumberFe = addField(grid, "autobillingprofilewizard.dayNumber", BInteger.make(profile.getScheduleMonthlyDayNumber()), BAutoBillingProfile.scheduleMonthlyDayNumber);
    endAtMidnightFe = addField(grid, "autobillingprofilewizard.endAtMidnight", BBoolean.make(profile.getEndAtMidnight()), BAutoBillingProfile.endAtMidnight);

    BEdgePane pane = new BEdgePane();
    pane.setTop(new BWizardHeader(banner, getText("autobillingprofilewizard.profile"), getText("autobillingprofilewizard.profileDes")));
    pane.setCenter(new BBorderPane(grid));
    setStep1(pane);
  }

  /**
   * Adds a label and an editor of the value, made with the property's facets when there is one.
   */
  private BWbFieldEditor addField(BGridPane grid, String key, BObject value, Property prop)
  {
    BFacets facets = prop == null ? null : profile.getSlotFacets(prop);
    BWbFieldEditor fe = BWbFieldEditor.makeFor(value, facets);
    fe.loadValue(value, facets);
    grid.add(null, new BLabel(getText(key) + ": ", BHalign.right));
    grid.add(null, new BBorderPane(fe, 0, 0, 10, 0));
    return fe;
  }

  /**
   * The name must not be empty and must not be taken by another profile of the group.
   */
  protected boolean checkStep1()
  {
    String name = getProfileName();
    if (name.trim().isEmpty())
    {
      BDialog.error(getWizard(), getText("autobillingprofilewizard.errorNameEmpty"));
      return false;
    }
    BComponent other = base == null ? null : (BComponent) base.get(SlotPath.escape(name));
    if (other != null && other != profile)
    {
      BDialog.error(getWizard(), getText("autobillingprofilewizard.errorNameExists"));
      return false;
    }
    return true;
  }

  public String getTitle()
  {
    return getText("autobillingprofilewizard.title");
  }

  /**
   * The name entered in step 1, unescaped.
   */
  public String getProfileName()
  {
    try
    {
      return ((BString) nameFe.saveValue()).getString();
    }
    catch (Exception e)
    {
      return "";
    }
  }

  /**
   * Writes the entered settings to the profile: the schedule options, the trigger schedule's rules
   * that follow from them, and the job (dates, adjustment and extensions).
   */
  public void updateProfile(final BAutoBillingProfile profile) throws Exception
  {
    BAutoBillingScheduleOption option = (BAutoBillingScheduleOption) scheduleOptionFe.saveValue();
    BAutoBillingScheduleMonthlyOption monthly = (BAutoBillingScheduleMonthlyOption) monthlyOptionFe.saveValue();
    BWeekday weekday = (BWeekday) weekdayFe.saveValue();
    int dayNumber = ((BInteger) dayNumberFe.saveValue()).getInt();

    profile.setScheduleOption(option);
    profile.setScheduleMonthlyOption(monthly);
    profile.setScheduleMonthlyLastWeekdayDay(weekday);
    profile.setScheduleMonthlyDayNumber(dayNumber);
    profile.setEndAtMidnight(((BBoolean) endAtMidnightFe.saveValue()).getBoolean());

    // A custom schedule keeps the rules edited in the advanced schedule view.
    BTriggerSchedule schedule = profile.getSchedule();
    if (option.getOrdinal() == BAutoBillingScheduleOption.AUTO_BILLING_SCHEDULE_NONE)
    {
      schedule.setDayOfMonth(0);
      schedule.setLastWeekday(-1);
    }
    else if (option.getOrdinal() == BAutoBillingScheduleOption.AUTO_BILLING_SCHEDULE_MONTHLY)
    {
      boolean lastWeekday = monthly.getOrdinal() == BAutoBillingScheduleMonthlyOption.AUTO_BILLING_MONTHLY_LAST_WEEKDAY;
      schedule.setDayOfMonth(lastWeekday ? 0 : dayNumber);
      schedule.setLastWeekday(lastWeekday ? weekday.getOrdinal() : -1);
    }

    updateJob(profile.getJob());
  }

  private final BAutoBillingProfile profile;
  private BWbFieldEditor nameFe;
  private BWbFieldEditor scheduleOptionFe;
  private BWbFieldEditor monthlyOptionFe;
  private BWbFieldEditor weekdayFe;
  private BWbFieldEditor dayNumberFe;
  private BWbFieldEditor endAtMidnightFe;
}
