/*
 * A four-page invoice wizard. A subclass supplies page one; page two edits start and end dates and
 * an adjustment; pages three and four turn an optional PDF extension and an optional e-mail
 * extension on or off. init builds every page up front and then shows page one. next and back move
 * by currentStep, and checkStep1 and checkStep2 control the moves to pages two and three. The
 * editors load from the job passed in (or a new job when null) and are read back only when
 * updateJob writes into a job. finish just sets the flag that isFinished reports.
 */
package com.belroro.niagaratenantbilling.ui.wizard;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJob;
import com.belroro.niagaratenantbilling.ui.pdf.BCreatePdfExtension;
import com.belroro.niagaratenantbilling.ui.pdf.BSendEmailExtension;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.gx.BImage;
import javax.baja.gx.Size;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.wizard.BWizard;
import javax.baja.ui.wizard.BWizardHeader;
import javax.baja.ui.wizard.WizardModel;
import javax.baja.util.Lexicon;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.view.BWbComponentView;

public abstract class InvoiceWizardModel
    extends WizardModel
{

  public InvoiceWizardModel(final BWbComponentView view, final BComponent base, 
          final BComponent[] comps, BInvoiceGeneratorJob job)
  {
    this.view = view;
    this.base = base;
    this.comps = comps;
    
    // Assume this is a new invoice generator job
    if (job == null) 
      job = new BInvoiceGeneratorJob();
    this.job = job;
  }
  
  protected abstract void buildStep1();
  protected abstract boolean checkStep1();
  
  private void buildStep2()
  {
    try
    {
      // Two columns: each row is a right-aligned label followed by its editor.
      BGridPane grid = new BGridPane(2);

      BFacets dateFacets = BInvoiceGeneratorJob.makeDateFacets();

      startDateFe = BWbFieldEditor.makeFor(job.getStartDate(), dateFacets);
      startDateFe.loadValue(job.getStartDate(), dateFacets);

      String endDateStr;
      // With showNextStartDate set, the start-date row is left out and the end-date editor is
      // labelled as the next start date, but startDateFe is still built and still read by
      // updateJob.
      if (!showNextStartDate)
      {
        endDateStr = getText("invoicewizard.enddate");
        grid.add(null, new BLabel(getText("invoicewizard.startdate") + ": ", BHalign.right));
        grid.add(null, new BBorderPane(startDateFe, 0, 0, 10, 0));
      }
      else
      {
        endDateStr = getText("invoicewizard.nextStartDate");
      }
      
      endDateFe = BWbFieldEditor.makeFor(job.getEndDate(), dateFacets);
      endDateFe.loadValue(job.getEndDate(), dateFacets);
      grid.add(null, new BLabel(endDateStr + ": ", BHalign.right));
      grid.add(null, new BBorderPane(endDateFe, 0, 0, 10, 0));
      
      // The adjustment is edited as a double; getAdjustment falls back to 0 if the editor cannot
      // save.
      adjustmentFe = BWbFieldEditor.makeFor(BDouble.DEFAULT);
      adjustmentFe.loadValue(BDouble.make(job.getAdjustment()));
      grid.add(null, new BLabel(getText("invoicewizard.adjustment") + ": ", BHalign.right));
      grid.add(null, new BBorderPane(adjustmentFe, 0, 0, 10, 0));
      
      BFacets strFacets = BFacets.make("multiLine", BBoolean.TRUE);
      adjustmentDesFe = BWbFieldEditor.makeFor(BString.make(job.getAdjustmentDescription()), strFacets);
      adjustmentDesFe.loadValue(BString.make(job.getAdjustmentDescription()), strFacets);
      grid.add(null, new BLabel(getText("invoicewizard.adjustmentDescription") + ": ", BHalign.right));
      grid.add(null, new BBorderPane(adjustmentDesFe, 0, 0, 10, 0));

      BEdgePane pane = new BEdgePane();
      BWizardHeader header = new BWizardHeader(banner, getText("invoicewizard.invoiceInfo"), getText("invoicewizard.invoiceInfoDetails"));
      pane.setTop(header);
      pane.setCenter(new BBorderPane(grid));

      // Any exception while building is swallowed, which leaves step2 null.
      step2 = pane;
    }
    catch (Exception ex)
    {
    }
  }

  /**
   * The dates are compared only when the start row is shown, and only a start strictly after the
   * end is rejected, so equal dates pass. A failure to read either editor is logged and treated as
   * valid.
   */
  private boolean checkStep2()
  {
    if (!showNextStartDate)
    {
      try
      {
        BAbsTime startDate = (BAbsTime)startDateFe.saveValue();
        BAbsTime endDate = (BAbsTime)endDateFe.saveValue();

        if (startDate.isAfter(endDate))
        {
          BDialog.error(view, getText("autobillingprofilewizard.errorStartEndDate"));
          return false;
        }
      }
      catch (Exception ex)
      {
        TenantBillingToolkit.log.log(Level.SEVERE, "An error occurred while saving start and end date information: "
            + ex.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? ex : null);
      }
    }
    return true;
  }

  private void buildStep3()
  {
    try
    {
      // The editor is made for a fresh extension, then loaded with the job's first existing PDF
      // extension if there is one; otherwise the fresh default is shown with the checkbox
      // unticked.
      BCreatePdfExtension createPdfExtension = new BCreatePdfExtension();
      createPdfExtFe = BWbFieldEditor.makeFor(createPdfExtension);
      BCreatePdfExtension[] children = job.getChildren(BCreatePdfExtension.class);

      createPdfSelected = true;
      if (children.length > 0)
      {
        createPdfExtension = children[0];
      }
      else
      {
        createPdfSelected = false;
      }

      createPdfExtFe.loadValue(createPdfExtension);

      BEdgePane pdfPane = new BEdgePane();
      pdfPane.setCenter(createPdfExtFe);

      BCheckBox check = new BCheckBox();
      ToggleCommand cmd = new ToggleCommand(check, getText("invoicewizard.saveToPdf"))
      {
        public CommandArtifact doInvoke()
        {
          createPdfExtFe.setVisible(isSelected());
          createPdfExtFe.repaint();

          createPdfSelected = this.isSelected();

          // Relayout of the parent lets the page reflow when the editor is hidden or shown.
          createPdfExtFe.getParentWidget().relayout();
          return null;
        }
      };

      check.setCommand(cmd, true, false);
      pdfPane.setTop(new BBorderPane(check, 0, 0, 10, 0));
      check.setSelected(createPdfSelected);

      // Runs doInvoke once at build time so the editor's visibility and createPdfSelected follow
      // the command's state rather than staying at their defaults.
      cmd.invoke();

      BEdgePane pane = new BEdgePane();
      BWizardHeader header = new BWizardHeader(banner, getText("invoicewizard.saveToPdf"), getText("invoicewizard.saveToPdfDes"));
      pane.setTop(header);
      pane.setCenter(new BBorderPane(pdfPane));

      step3 = pane;
    }
    catch (Exception ex)
    {
    }
  }

  private void buildStep4()
  {
    try
    {
      // The same pattern as the PDF page: fresh editor, the job's first e-mail extension if
      // present, a checkbox that shows or hides the editor and tracks sendEmailSelected.
      BSendEmailExtension sendEmailExtension = new BSendEmailExtension();
      sendEmailExtFe = BWbFieldEditor.makeFor(sendEmailExtension);
      BSendEmailExtension[] children = job.getChildren(BSendEmailExtension.class);

      sendEmailSelected = true;

      if (children.length > 0)
      {
        sendEmailExtension = children[0];
      }
      else
      {
        sendEmailSelected = false;
      }

      sendEmailExtFe.loadValue(sendEmailExtension);

      BEdgePane emailPane = new BEdgePane();
      emailPane.setCenter(sendEmailExtFe);

      BCheckBox check = new BCheckBox();
      ToggleCommand toggleCommand = new ToggleCommand(check, getText("invoicewizard.sendEmail"))
      {
        public CommandArtifact doInvoke()
        {
          sendEmailExtFe.setVisible(isSelected());
          sendEmailExtFe.repaint();

          sendEmailSelected = this.isSelected();

          sendEmailExtFe.getParentWidget().relayout();
          return null;
        }
      };

      check.setCommand(toggleCommand, true, false);
      emailPane.setTop(new BBorderPane(check, 0, 0, 10, 0));
      check.setSelected(sendEmailSelected);

      toggleCommand.invoke();

      BEdgePane pane = new BEdgePane();
      BWizardHeader header = new BWizardHeader(banner, getText("invoicewizard.sendEmail"), getText("invoicewizard.sendEmailDes"));
      pane.setTop(header);
      pane.setCenter(new BBorderPane(emailPane));

      step4 = pane;
    }
    catch (Exception ex)
    {
    }
  }

  /**
   * A subclass must call this from buildStep1; otherwise page one is shown with a null widget.
   */
  protected final void setStep1(final BWidget step1)
  {
    this.step1 = step1;
  }

  public Size getPreferredSizeOfSteps()
  {
    // Every page gets the same fixed size of 650 by 400.
    return new Size(650, 400);
  }

  /**
   * All pages are built before page one is shown, because next and back only swap in widgets that
   * already exist.
   */
  public void init()
  {
    buildStep1();
    buildStep2();
    buildStep3();
    buildStep4();
    updateTo1();
  }

  public void back()
  {
    // Back from page one does nothing, and going back never re-runs a check.
    switch (currentStep)
    {
      case 2:
        updateTo1();
        break;
      case 3:
        updateTo2();
        break;
      case 4:
        updateTo3();
        break;
    }
  }

  /**
   * Next from page four does nothing; if a check fails, currentStep is unchanged and the page
   * stays.
   */
  public void next()
  {
    switch (currentStep)
    {
      case 1:
        updateTo2();
        break;
      case 2:
        updateTo3();
        break;
      case 3:
        updateTo4();
        break;
    }
  }

  /**
   * Neither validates nor writes anything; the caller reads isFinished and calls updateJob itself.
   */
  public boolean finish()
  {
    finish = true;
    return true;
  }

  private void updateTo1()
  {
    // Page one offers only Next, and Next is made the default button.
    update(step1, BWizard.NEXT);
    getWizard().setNextAsDefault();

    currentStep = 1;
  }

  private void updateTo2()
  {
    if (checkStep1())
    {
      update(step2, BWizard.BACK | BWizard.NEXT);

      currentStep = 2;
    }
  }

  private void updateTo3()
  {
    if (checkStep2())
    {
      update(step3, BWizard.BACK | BWizard.NEXT);

      currentStep = 3;
    }
  }

  /**
   * No check guards the move to page four.
   */
  private void updateTo4()
  {
    update(step4, BWizard.BACK | BWizard.FINISH);

    currentStep = 4;
  }

  protected static final String getText(String str)
  {
    return lex.getText(str);
  }

  public boolean isFinished()
  {
    return finish;
  }

  /**
   * Writes into the job argument, which need not be this.job. Both dates keep only their date
   * part, with the time of day replaced by TenantBillingToolkit.START_DAY_TIME.
   */
  public void updateJob(final BInvoiceGeneratorJob job)
  {
    try
    {
      job.setStartDate(BAbsTime.make(getStartDate(), TenantBillingToolkit.START_DAY_TIME));
      job.setEndDate(BAbsTime.make(getEndDate(), TenantBillingToolkit.START_DAY_TIME));
      job.setAdjustment(getAdjustment());
      job.setAdjustmentDescription(getAdjustmentDescription());

      // Any existing extPdf is removed first so the add cannot clash with the slot name; an
      // unticked checkbox therefore leaves the job with no PDF extension.
      Property pdfExtProp = job.getProperty("extPdf");
      if (pdfExtProp != null)
        job.remove(pdfExtProp);

      // A copy of the editor's value is added, not the editor's own value.
      BComponent pdf = getCreatePdfExt();
      if (pdf != null)
        job.add("extPdf", pdf);

      Property emailExtProp = job.getProperty("extMail");
      if (emailExtProp != null)
        job.remove(emailExtProp);

      BComponent email = getSendEmailExt();
      if (email != null)
        job.add("extMail", email);
    }
    catch (Exception ex)
    {
      TenantBillingToolkit.log.log(Level.SEVERE, "Error attempting while updating job: "
          + ex.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? ex : null);
    }
  }
  
  /**
   * Each getter below hides editor failures behind a fallback: BAbsTime.NULL for dates, 0 for the
   * adjustment, "" for the description.
   */
  private BAbsTime getStartDate()
  {
    try
    {
      return (BAbsTime)startDateFe.saveValue();
    }
    catch (Exception ex)
    {
      return BAbsTime.NULL;
    }
  }
  
  private BAbsTime getEndDate()
  {
    try
    {
      return (BAbsTime)endDateFe.saveValue();
    }
    catch (Exception ex)
    {
      return BAbsTime.NULL;
    }
  }
  
  private double getAdjustment()
  {
    try
    {
      return ((BDouble)adjustmentFe.saveValue()).getDouble();
    }
    catch (Exception ex)
    {
      return 0;
    }
  }
  
  private String getAdjustmentDescription()
  {
    try
    {
      return ((BString)adjustmentDesFe.saveValue()).getString();
    }
    catch (Exception ex)
    {
      return "";
    }
  }

  /**
   * Returns null when the checkbox is unticked or the editor cannot save, and updateJob then adds
   * no extension.
   */
  private BCreatePdfExtension getCreatePdfExt()
  {
    try
    {
      if (!createPdfSelected)
        return null;
      return (BCreatePdfExtension)createPdfExtFe.saveValue().asValue().newCopy(true);
    }
    catch (Exception ex)
    {
      TenantBillingToolkit.log.log(Level.SEVERE, "Error while reading the PDF extension: "
          + ex.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? ex : null);
      return null;
    }
  }

  private BSendEmailExtension getSendEmailExt()
  {
    try
    {
      if (!sendEmailSelected)
        return null;
      return (BSendEmailExtension)sendEmailExtFe.saveValue().asValue().newCopy(true);
    }
    catch (Exception ex)
    {
      TenantBillingToolkit.log.log(Level.SEVERE, "Error while reading the e-mail extension: "
          + ex.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? ex : null);
      return null;
    }
  }

  protected final static BImage banner = BImage.make("module://icons/x32/wizard.png");

  private boolean finish = false;

  protected final BWbComponentView view;
  
  protected final BComponent base;
  protected final BComponent[] comps;
  protected final BInvoiceGeneratorJob job;
  
  /**
   * Ranges from 1 to 4 and changes only when a move is allowed.
   */
  private int currentStep = 1;
  
  private BWidget step1;

  private BWidget step2;

  private BWbFieldEditor startDateFe;
  private BWbFieldEditor endDateFe;
  private BWbFieldEditor adjustmentFe;
  private BWbFieldEditor adjustmentDesFe;
  
  /**
   * Subclasses set this before init so buildStep2 and checkStep2 see it.
   */
  protected boolean showNextStartDate = false;

  private BWidget step3;

  private BWbFieldEditor createPdfExtFe;

  /**
   * buildStep3 overwrites this from the job's contents; after that the checkbox command keeps it
   * in step.
   */
  private boolean createPdfSelected = true;

  private BWidget step4;

  private BWbFieldEditor sendEmailExtFe;

  private boolean sendEmailSelected = true;

  protected final static Lexicon lex = Lexicon.make(BTenantBillingService.class);

}
