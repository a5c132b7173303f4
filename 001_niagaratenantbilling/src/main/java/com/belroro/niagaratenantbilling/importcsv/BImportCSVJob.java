package com.belroro.niagaratenantbilling.importcsv;

import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;

import javax.baja.io.BIEncodable;
import javax.baja.job.BSimpleJob;
import javax.baja.job.JobLog;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdTarget;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.security.PermissionException;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;
import javax.baja.util.Lexicon;

/**
 * Import CSV Job - imports new components or updates existing ones
 * from the text of a CSV file.
 */
@NiagaraType
@NiagaraProperties({
        @NiagaraProperty(name="parentCompOrd", type="BOrd", defaultValue="BOrd.NULL"),
        @NiagaraProperty(name="fileText", type="String", defaultValue=""),
        @NiagaraProperty(name="newType", type="BTypeSpec", defaultValue="BTypeSpec.NULL")
})
@NiagaraAction(name="generateLogsForImportJob", returnType="BString", flags=Flags.HIDDEN)
public final class BImportCSVJob
  extends BSimpleJob
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  
////////////////////////////////////////////////////////////////
// Property "parentCompOrd"
//////////////////////////////////////////////////////////////// 
  
  /*@ The parent component of where to import the data. */
  public static final Property parentCompOrd = newProperty(0, BOrd.NULL, null);
  public BOrd getParentCompOrd() { return (BOrd)get(parentCompOrd); }
  public void setParentCompOrd(BOrd v) { set(parentCompOrd, v, null); }

////////////////////////////////////////////////////////////////
// Property "fileText"
//////////////////////////////////////////////////////////////// 
  
  /*@ The text of the CSV file to import. */
  public static final Property fileText = newProperty(0, "", null);
  public String getFileText() { return getString(fileText); }
  public void setFileText(String v) { setString(fileText, v, null); }

////////////////////////////////////////////////////////////////
// Property "newType"
//////////////////////////////////////////////////////////////// 
  
  /*@ The type of object to be imported. */
  public static final Property newType = newProperty(0, BTypeSpec.NULL, null);
  public BTypeSpec getNewType() { return (BTypeSpec)get(newType); }
  public void setNewType(BTypeSpec v) { set(newType, v, null); }
  
////////////////////////////////////////////////////////////////
// Action "generateLogsForImportJob"
//////////////////////////////////////////////////////////////// 
  
  /*@ Generate the logs for this job. */
  public static final Action generateLogsForImportJob = newAction(Flags.HIDDEN, null);
  public BString generateLogsForImportJob() { return (BString)invoke(generateLogsForImportJob, null, null); }

////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////// 

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BImportCSVJob.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  private static final String NAME = "name";
  private static final String ENABLED = "enabled";

  // Public no-argument constructor used when the type system creates the job. All properties then
  // keep their defaults.
  public BImportCSVJob()
  {
    
  }

  // Sets all three inputs before run. Run resolves the ord, splits the text and instantiates the
  // type from these values.
  public BImportCSVJob(BOrd parentCompOrd, String fileText, BTypeSpec newType)
  {
    setParentCompOrd(parentCompOrd);
    setFileText(fileText);
    setNewType(newType);
  }


  @Override
  public void run(Context cx)
    throws Exception
  {
    // Find the parent node for where the component will be placed
    OrdTarget target = getParentCompOrd().resolve(this, cx);

    // Importing requires both read and write access on the parent. If either is missing, the job
    // ends before any row is read.
    if (!target.canRead() || !target.canWrite())
    {
      throw new PermissionException();
    }
    
    // Setup the proper component based on the target resolve
    BComponent parentComp = (BComponent)target.get();

    // Retrieve the CSV Document text, with Windows line endings read as plain ones
    String[] rows = TextUtil.split(getFileText().replace("\r\n", "\n"), '\n');

    // make the lexicon for localized text
    Lexicon lex = Lexicon.make(getType().getModule(), cx);
    
    // Check for rows found
    if (rows.length > 1)
    {
      // At least a header row and one data row are present.
      log().success(lex.getText("importCSVJob.foundRows"));


      // Map of processed property names to the properties of the target type
      Map dispNamePropertyMap = new HashMap();

      // Create a temporary component of the type and get the list of
      // properties.  This is done instead of on each record because a map
      // is kept and if it were looped through multiple times it would be wasteful
      BComponent tempComp = (BComponent)getNewType().getInstance();
      // The temporary component only supplies the property list and the type. It is never added to
      // the parent.
      Property[] props = tempComp.getPropertiesArray();
      
      // Track all the processed names to the real property
      for (int i = 0; i < props.length; i++)
      {
        // Show debug messages about properties if logging is set to FINE
        if (TenantBillingToolkit.log.isLoggable(Level.FINE))  TenantBillingToolkit.log.fine("Adding property: " + processStr(props[i].getName()));
        // Keys are processed names, so "meterId" becomes "meterid" and matches a header "Meter
        // Id". Two properties that differ only in case or spaces share a key, and the later one
        // wins.
        dispNamePropertyMap.put(processStr(props[i].getName()), props[i]);
      }
      
      log().success(lex.getText("importCSVJob.targetType") + ": " + tempComp.getType().getTypeName());
      
      // Retrieve the columns names to know which field
      String[] cols = TextUtil.split(rows[0], ',');

      // Maps column index to processed name. For example, header "Name,Meter Id,Enabled" gives 0
      // to "name", 1 to "meterid" and 2 to "enabled". Unmatched columns get no entry.
      Map nameMap = new HashMap();

      // Check the properties of each column' first row
      String processedName = "";
      for (int i = 0; i < cols.length; i++)
      {
        processedName = processStr(cols[i]).trim();
        Property prop = (Property)dispNamePropertyMap.get(processedName);
        
        // The name column is matched by its friendly name rather than by a property
        if(TextUtil.fromFriendly(cols[i]).equals(NAME))
        {
            log().success(lex.getText("importCSVJob.foundName") + ": " + cols[i]);
            // The name column is kept even though no property matches it. Each row uses its value
            // as the slot name.
            nameMap.put(new Integer(i), processedName );
        }
        else
        if (prop != null)
        {
            // Only properties whose values can be decoded from a string can be imported
            if (!(prop.getDefaultValue() instanceof BIEncodable))
            {
                // The property cannot be decoded, so abort the import
                log().failed(lex.getText("importCSVJob.foundPropertyNoType"));
                // One mapped column that cannot be decoded aborts the whole import before any data
                // row, so nothing is added or changed.
                throw new IOException();
            }
            else
            {
                log().success(lex.getText("importCSVJob.foundProperty") + ": " + cols[i]);
                nameMap.put(i, processedName );
            }
        }
        else
        {
          // Unknown columns are only reported, and their values are ignored in every row.
          log().message(lex.getText("importCSVJob.couldNotFindProperty") + ": " + cols[i]);
        }
      }
      
      String propName = "";
      
      String newCompName = null;

      // Without any mapped column, no row could produce data. A header with properties but no name
      // column passes this check, yet every row then ends with couldNotFindData.
      if (nameMap.isEmpty())
      {
          log().failed(lex.getText("importCSVJob.couldNotFindPropertyMapToo"));
          throw new IOException();
      }
      
      // Row 0 is the header, so data starts at index 1.
      for (int i = 1; i < rows.length; i++)
      {
        String[] records = TextUtil.split(rows[i], ',');
        
        if (records.length > 0)
        {
          // The logged row number is the index in the text, counting the header as zero.
          log().message(lex.getText("importCSVJob.processingRow") + ": " + String.valueOf(i));
          BComponent newComp = null;
          
          // Loop through all the records, and load the properties
          for (int x = 0; x < records.length; x++)
          {
              // Columns that were not mapped have no entry
              propName = (String)nameMap.get(x);
              
              // Make sure that the current record is a property that we can insert
              if (propName != null)
              {
                  // Check if the prop is the name property
                  if (propName.equals(NAME))
                  {
                      // Pick out the name position
                      newCompName = TextUtil.replace(records[x], "\"", "");
                      // An empty name, such as a cell holding only quotes, leaves newComp null,
                      // and the row is reported as missing data.
                      if(!newCompName.isEmpty())
                      {
                          // Check to see if the component was already loaded.
                          // The name column must be the first record for this to work properly
                        
                          //must escape the slash chars.
                          newCompName = SlotPath.escape(newCompName);
                          // An existing child with that escaped name is updated in place rather
                          // than replaced.
                          if (parentComp.get(newCompName) != null)
                          {
                              newComp = (BComponent)parentComp.get(newCompName);
                          }
                          else
                          {
                              // A new instance stays unmounted until every column of the row has
                              // been applied, and is then added below.
                              newComp = (BComponent)tempComp.getType().getInstance();
                          }
                      }
                  }
                  else
                  {
                      // Retrieve the property from the map
                      Property prop = (Property)dispNamePropertyMap.get(propName);

                      // Check if a property was found
                      if (newComp != null && prop != null && !prop.getType().is(BStatus.TYPE))
                      {
                          if (TenantBillingToolkit.log.isLoggable(Level.FINE))  TenantBillingToolkit.log.fine("Importing property: " + propName + " at index: " + x);
                     
                          // The property's type is instantiated only to decode the text. This
                          // relies on the header check having accepted only encodable properties.
                          BIEncodable obj = (BIEncodable)prop.getType().getInstance();
                          
                          try
                          {
                            // The enabled value is decoded in lower case
                            String value = records[x];
                            if (propName.equals(ENABLED))
                            {
                                // Locale.ENGLISH keeps the lower-casing independent of the default
                                // locale, so "TRUE" always becomes "true".
                                value = value.toLowerCase(Locale.ENGLISH);
                            }
                            // Quotes are removed anywhere in the value, not only at its ends.
                            newComp.set(prop, (BValue)obj.decodeFromString(TextUtil.replace(value, "\"", "")));
                          }
                          catch (IOException e)
                          {
                            // A value that fails to decode is logged and skipped. The row's other
                            // values still apply, and the component is still added or updated.
                            TenantBillingToolkit.log.log(Level.FINE, "Error decoding string on import csv: " + e.getMessage(),TenantBillingToolkit.log.isLoggable(Level.FINE)?e:null);
                            log().failed(lex.getText("importCSVJob.errorMappingType") + ": " + obj.getType() + " " + lex.getText("importCSVJob.withData") + ": " + records[x]);
                          }
                      }
                  }
              }
          }
          // A null newComp means the row gave no usable name.
          if (newComp != null)
          {
              // Check if component created was already exists (was updated) or a new one was added
              if (!newComp.isMounted())
              {
                  // Only add components that have a name
                  if (!newCompName.isEmpty())
                  {
                      // The child is added only after all its values are set. A later row with the
                      // same name then finds this child and updates it.
                      parentComp.add(newCompName, newComp, Flags.OPERATOR, cx);
                      // Names are shown unescaped in the log.
                      log().success(lex.getText("importCSVJob.addingNewComponent") + ": " + SlotPath.unescape(newComp.getName()));
                  }
              }
              else
              {
                  log().success(lex.getText("importCSVJob.updatedComponent") + ": " + SlotPath.unescape(newComp.getName()));
              }
          }
          else
          {
              // The row is skipped and the import continues with the next row.
              log().failed(lex.getText("importCSVJob.couldNotFindData"));
          }
        }
      }// for (int i = 1; i < rows.length; i++)
    }
    else
    {
      // Empty text or a header alone fails the job, since there is no data row to import.
      log().failed(lex.getText("importCSVJob.couldNotFindData"));
      throw new Exception();
    }
    return;
  }
  
  /**
   * Minor processing of string to have better matching
   * for properties with spaces in their names.
   */
  private String processStr(String text)
  {
    // Lower-cases and drops every space so header and property names compare loosely. For example,
    // "Meter Id" and "meterId" both become "meterid".
    return TextUtil.replace(text.toLowerCase(), " ", "");
  }


  /**
   * Generate the log from the Job Log.
   */
  public BString doGenerateLogsForImportJob(Context cx)
  {
      // The string buffer log
      StringBuilder buffLog = new StringBuilder();
      try
      {
          // Check for read permissions
          if (cx != null && cx.getUser()!=null)
          {
              // The check applies only when a user is present. A null context, or one without a
              // user, reads the log unchecked.
              if (!cx.getUser().getPermissionsFor(this).hasOperatorRead())
              {
                  // This is caught below, so a denied caller receives an empty string rather than
                  // an exception.
                  throw new PermissionException();
              }
          }
          
          // Retrieve the Job Log
          JobLog log = JobLog.decode(readLog().getString());
          
          // Retrieve all the logs from the Job
          JobLogItem items[] = log.getItems();
          
          // Loop through all the items and append to the log
          for (JobLogItem item : items)
          {
              // Writes each log item on its own line, in the order the job log returns them.
              buffLog.append(item).append("\n");
          }
      }
      catch (Exception e)
      {
          TenantBillingToolkit.log.log(Level.SEVERE, "Error attempting to Generate Logs for Invoice Generation Job: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE)?e:null);
      }
      // return results
      return BString.make(buffLog.toString());
  }


}
