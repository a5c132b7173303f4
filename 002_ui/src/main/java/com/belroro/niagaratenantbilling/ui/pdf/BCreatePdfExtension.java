package com.belroro.niagaratenantbilling.ui.pdf;

import com.tridium.pdf.BPxViewToPdf;
import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorExtension;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJob;
import com.belroro.niagaratenantbilling.invoice.BInvoiceInfo;
import com.belroro.niagaratenantbilling.template.BTemplate;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import javax.baja.file.BDirectory;
import javax.baja.file.BFileSystem;
import javax.baja.file.BIFile;
import javax.baja.file.ExportOp;
import javax.baja.file.FilePath;
import javax.baja.gx.BSize;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdTarget;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFormat;
import javax.baja.util.Lexicon;

@NiagaraType
@NiagaraProperties
(
  {
    @NiagaraProperty
    (
      name = "directory",
      type = "BOrd",
      defaultValue = "BOrd.make(\"file:^\")",
      facets = @Facet("BFacets.make(BFacets.TARGET_TYPE, BString.make(\"baja:IDirectory\"))")
    ),
    @NiagaraProperty
    (
      name = "pageSize",
      type = "BSize",
      defaultValue = "BSize.make(8.5, 11)",
      facets =
        @Facet
        (
          "BFacets.make(" +
          "BFacets.FIELD_EDITOR, BString.make(\"workbench:PageSizeFE\")," +
          "BFacets.UX_FIELD_EDITOR,BString.make(\"webEditors:PageSizeEditor\"))"
        )
    ),
    @NiagaraProperty(
        name = "fileName",
        type = "BFormat",
        defaultValue = "BFormat.make(\"%record.invoiceReference%\")"
    )
  }
)
/**
 * Generates a PDF File of and Invoice.
 * @see BInvoiceGeneratorExtension
 */
public class BCreatePdfExtension
  extends BInvoiceGeneratorExtension
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "directory"

  /**
   * Slot for the {@code directory} property.
   * Directory where generated template documents will be stored
   * @see #getDirectory
   * @see #setDirectory
   */
  public static final Property directory = newProperty(0, BOrd.make("file:^"), BFacets.make("targetType", BString.make("baja:IDirectory")));

  /**
   * Get the {@code directory} property.
   * Directory where generated template documents will be stored
   * @see #directory
   */
  public BOrd getDirectory() { return (BOrd)get(directory); }

  /**
   * Set the {@code directory} property.
   * Directory where generated template documents will be stored
   * @see #directory
   */
  public void setDirectory(BOrd v) { set(directory, v, null); }

  //endregion Property "directory"

  //region Property "pageSize"

  /**
   * Slot for the {@code pageSize} property.
   * @see #getPageSize
   * @see #setPageSize
   */
  public static final Property pageSize = newProperty(0, BSize.make(8.5, 11.0), BFacets.make("fieldEditor", BString.make("workbench:PageSizeFE"),"uxFieldEditor",BString.make("webEditors:PageSizeEditor")));

  /**
   * Get the {@code pageSize} property.
   * @see #pageSize
   */
  public BSize getPageSize() { return (BSize)get(pageSize); }

  /**
   * Set the {@code pageSize} property.
   * @see #pageSize
   */
  public void setPageSize(BSize v) { set(pageSize, v, null); }

  //endregion Property "pageSize"

  //region Property "fileName"

  /**
   * Slot for the {@code fileName} property.
   * @see #getFileName
   * @see #setFileName
   */
  public static final Property fileName = newProperty(0,BFormat.make("%record.invoiceReference%"),null);

  /**
   * Get the {@code fileName} property.
   * @see #fileName
   */
  public BFormat getFileName() { return (BFormat)get(fileName); }

  /**
   * Set the {@code fileName} property.
   * @see #fileName
   */
  public void setFileName(BFormat v) { set(fileName, v, null); }

  //endregion Property "fileName"

  //region Type

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BCreatePdfExtension.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public BIcon getIcon()
  {
    return icon;
  }

  /**
   * Process and invoice and generate a PDF file of it.
   */
  @Override
  public void processInvoice(BInvoiceHistoryRecord entry, BInvoiceGeneratorJob job,
                             Lexicon lex, Context cx)
    throws Exception
  {
    // A null directory ord fails with the invalid-directory message before any invoice info is
    // created.
    if (!getDirectory().isNull())
    {
      // The contract and its template ord are resolved relative to this component. The template is
      // used here only to name it in the job log.
      BTemplate theTemplate = (BTemplate)((BContract)entry.getContractOrd()
        .get(this)).getTemplate().get(this);
      job.log().success(lex.getText("invoicejob.creatingPdfUsingTemplate") + ": "
        + theTemplate.getDisplayName(cx));
      BTenantBillingService srv =
        (BTenantBillingService) Sys.getService(BTenantBillingService.TYPE);
      // generate invoice information
      BInvoiceInfo info = srv.addInvoiceInfo(entry, cx);
      BPxViewToPdf exporter = new BPxViewToPdf(info.getInvoiceView());
      exporter.setPageSize(this.getPageSize());
      // The station file root is resolved only to reach its file system, so a directory ord can be
      // mapped to a local file.
      OrdTarget target = BOrd.make("file:^").resolve(this, cx);
      if(!target.canRead())
      {
        throw new PermissionException();
      }
      BIFile stationDir = (BIFile) target.get();
      BFileSystem system = (BFileSystem) stationDir.getFileSpace();
      String dirStr = getDirectory().toString();
      // Directories are pre-created only for ords containing "file:". The path is the text after
      // the first "file:" (5 characters), so "file:^invoices" gives "^invoices".
      int fileScheme = dirStr.indexOf("file:");
      if (fileScheme > -1)
      {
            FilePath path =
              new FilePath(dirStr.substring(fileScheme + 5, dirStr.length()));
            File localFile = system.pathToLocalFile(path);
            // mkdirs creates the directory and any missing parents. This IOException is thrown
            // before the try below, so it reaches the caller unwrapped and without a job log
            // entry.
            if (!localFile.exists()) {
                // just in case parent dirs do not exist!
                boolean created = localFile.mkdirs();
                if (!created) {
                    throw new IOException("Could not create parent directories for " + target);
                }
            }
        }

      // The directory is resolved again after creation, and it must be a directory or the job
      // fails with the invalid-directory message.
      OrdTarget ordTarget = getDirectory().resolve(this, cx);
      if(!ordTarget.canRead())
      {
        throw new PermissionException();
      }
      BIFile dir = (BIFile)ordTarget.get();
      BufferedOutputStream out = null;
      try
      {
        if (dir.isDirectory())
        {
          BOrd dirOrd = getDirectory();
          // The name is the file-name format evaluated against the invoice info, plus ".pdf". With
          // the default format, a reference of INV-7 yields "INV-7.pdf".
          String fileName = getFileName().format(info) + ".pdf";
          // The file ord is relative to the directory ord, so it lands inside that directory.
          BOrd fileOrd = BOrd.make(dirOrd, "file:" + fileName);
          BIFile file = null;
          try
          {
            OrdTarget fileTarget = fileOrd.resolve(this, cx);
            if(!fileTarget.canRead())
            {
              throw new PermissionException();
            }
            file = (BIFile)fileTarget.get();
          }
          catch (Exception e)
          {
            TenantBillingToolkit.log.log(Level.FINE, "Error occurred while resolving file ord: " + e.getMessage(),TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
            // the file could not be resolved, so create it in the directory
            BDirectory fallbackDir = (BDirectory)dirOrd.get(this, cx);
            FilePath filePath = fallbackDir.getFilePath().merge(fileName);
            if (fallbackDir.getFileSpace().findFile(filePath) == null)
            {
              file = fallbackDir.getFileSpace().makeFile(filePath);
            }
          }

          if (file != null)
          {
            out = new BufferedOutputStream(file.getOutputStream());
            OrdTarget navTarget = info.getNavOrd().resolve(this, cx);
            if (!navTarget.canRead())
            {
              throw new PermissionException();
            }
            // The export runs against the invoice info's nav ord target, which must be readable.
            ExportOp op = ExportOp.make(navTarget, out);
            exporter.export(op);
            out.flush();
            out.close();
            job.log().success(lex.getText("invoicejob.createdPdf"));
          }
          else
          {
            job.log().failed(lex.getText("invoicejob.errorWritingFile"));
            throw new Exception(lex.getText("invoicejob.errorWritingFile"));
          }
        }
        else
        {
          throw new Exception(lex.getText("invoicejob.invalidDirectory"));
        }
      }
      catch (IOException e)
      {
        job.log().failed(lex.getText("invoicejob.errorWritingFile"), e);
        throw new Exception(lex.getText("invoicejob.errorWritingFile"));
      }
      finally
      {
        // The generated info is removed on every exit from the try, before the stream is closed.
        info.removeFromParent();
        if (out != null)
        {
          out.flush();
          out.close();
        }
      }
    }
    else
    {
      throw new Exception(lex.getText("invoicejob.invalidDirectory"));
    }
  }

  private static final BIcon icon =
    BIcon.make("module://icons/x16/files/pdf.png");

}
