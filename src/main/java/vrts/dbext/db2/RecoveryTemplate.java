package vrts.dbext.db2;

/**
 * The RecoveryTemplate is a subclass of Template. It adds the features of
 * restore, recovery and rollforward.
 */
public class RecoveryTemplate extends Template
{
   private boolean isDoRestore       = false;
   private boolean isDoRecovery      = false;
   private boolean isDoRollforward   = false;

   public void setDoRestore(boolean isDoRestore)
   {
     this.isDoRestore   = isDoRestore;
   }

   public boolean isDoRestore()
   {
     return isDoRestore;
   }

   public void setDoRecovery(boolean isDoRecovery)
   {
     this.isDoRecovery   = isDoRecovery;
   }

   public boolean isDoRecovery()
   {
     return isDoRecovery;
   }

   public void setDoRollforward(boolean isDoRollforward)
   {
     this.isDoRollforward   = isDoRollforward;
   }

   public boolean isDoRollforward()
   {
     return isDoRollforward;
   }
}
