/*
 * Backs the UserInfo model with a Realm table of thirteen columns. A static schema description and
 * a column-index holder define the layout, and each property getter and setter reads or writes the
 * current row through the ProxyState that realm$injectObjectContext fills from the BaseRealm.f
 * context. Static helpers move data both ways: JSON objects and streams become UserInfo instances,
 * copy and copyOrUpdate turn a UserInfo into a new managed proxy through OsObjectBuilder, insert
 * and insertOrUpdate write rows directly with Table's native setters, and createDetachedCopy reads
 * a managed object back into a plain one. The copy, bulk insert and detach paths consult a
 * caller-owned map, so an object met twice in one operation maps to one result. Equality and
 * hashing use the g() string, the table name and the row index rather than field values, and
 * toString masks the two session fields and the password.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.internal.ColumnInfo;
import unnamed.UserInfoRealmInterface;
import io.realm.internal.Row;

/**
 * Managed Realm proxy for UserInfo objects.
 */
public class com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy extends com.hikvision.hikconnect.sdk.pre.model.user.UserInfo
        implements UserInfoRealmInterface, RealmObjectProxy {
    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance on every call rather than building a new one.
     */
    static private final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Each call builds a new UserInfoColumnInfo from the schema passed in, so the column indices
     * reflect that schema rather than the expected one declared below.
     */
    public static UserInfoColumnInfo createColumnInfo( OsSchemaInfo schemaInfo ) {
        return new UserInfoColumnInfo( schemaInfo );
    }

    static private OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 13 passed here, the number of builder calls that follow and the super(13) in
        // UserInfoColumnInfo all count the same thirteen properties and have to change together if
        // a property is added or removed.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a( "UserInfo", 13 );
        // Each call passes a property name, its RealmFieldType and three flags; the last flag is
        // true only for loginmode and cloudAvailable, which are also the only two fields the JSON
        // readers below refuse to set to null.
        builder.a( "userId", RealmFieldType.STRING, false, false, false );
        builder.a( "username", RealmFieldType.STRING, false, false, false );
        builder.a( "phone", RealmFieldType.STRING, false, false, false );
        builder.a( "email", RealmFieldType.STRING, false, false, false );
        builder.a( "rfSessionId", RealmFieldType.STRING, false, false, false );
        builder.a( "sessionid", RealmFieldType.STRING, false, false, false );
        builder.a( "loginmode", RealmFieldType.INTEGER, false, false, true );
        builder.a( "loginaccount", RealmFieldType.STRING, false, false, false );
        builder.a( "logintc", RealmFieldType.STRING, false, false, false );
        builder.a( "password", RealmFieldType.STRING, false, false, false );
        builder.a( "userCode", RealmFieldType.STRING, false, false, false );
        builder.a( "nikeName", RealmFieldType.STRING, false, false, false );
        builder.a( "cloudAvailable", RealmFieldType.BOOLEAN, false, false, true );
        return builder.a();
    }

    public static final class ClassNameHelper {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs; every getter and setter
     * dereferences them, so a proxy used before injection fails with a NullPointerException on its
     * first property access.
     */
    private UserInfoColumnInfo columnInfo;
    private ProxyState<com.hikvision.hikconnect.sdk.pre.model.user.UserInfo> proxyState;

    com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection run at most once per instance: a later call, even with
        // a different context in BaseRealm.f, keeps the state captured the first time.
        if ( proxyState != null ) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cast requires the context's c field to hold a UserInfoColumnInfo; any other
        // ColumnInfo subclass throws ClassCastException here before proxyState is created.
        columnInfo = ( UserInfoColumnInfo ) context.c;
        proxyState = new ProxyState<com.hikvision.hikconnect.sdk.pre.model.user.UserInfo>( this );
        // Four context fields are copied into the new ProxyState; the getters below read e and c,
        // and the setters additionally test b and f.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String realmGet$userId() {
        // Calls proxyState.e.e() before every read, then reads the String at this proxy's row in
        // the userId column; every getter below repeats this two-step shape with its own column.
        proxyState.e.e();
        return proxyState.c.getString( columnInfo.userIdColumn );
    }

    /**
     * Setters take one of two paths chosen by proxyState.b. When it is true the write is either
     * dropped without error, if proxyState.f is false, or applied through the row's Table at the
     * row index; when it is false, proxyState.e.e() is called first and the value goes straight to
     * the Row. In both paths null uses a separate null call instead of a String write, and every
     * String setter below follows this same pattern with its own column.
     */
    @Override
    public void realmSet$userId( String value ) {
        if ( proxyState.b ) {
            if ( !proxyState.f ) {
                return;
            }

            // Else, set the property value
            Row row = proxyState.c;
            if ( value == null ) {
                // The two-argument Table call carries no value and is used only for null; the
                // three-argument form below carries the String itself.
                row.getTable().a( columnInfo.userIdColumn, row.getIndex() );
            } else {
                row.getTable().a( columnInfo.userIdColumn, row.getIndex(), value );
            }
            return;
        }

        // Reached only when proxyState.b is false, mirroring the getters by calling
        // proxyState.e.e() before touching the Row.
        proxyState.e.e();
        if ( value == null ) {
            proxyState.c.setNull( columnInfo.userIdColumn );
        } else {
            proxyState.c.setString( columnInfo.userIdColumn, value );
        }
    }


    @Override
    public String realmGet$username() {
        proxyState.e.e();
        return proxyState.c.getString( columnInfo.usernameColumn );
    }

    @Override
    public void realmSet$username( String value ) {
        if ( proxyState.b ) {
            if ( !proxyState.f ) {
                return;
            }

            // Else, set the property value
            Row row = proxyState.c;
            if ( value == null ) {
                row.getTable().a( columnInfo.usernameColumn, row.getIndex() );
            } else {
                row.getTable().a( columnInfo.usernameColumn, row.getIndex(), value );
            }
            return;
        }

        proxyState.e.e();
        if ( value == null ) {
            proxyState.c.setNull( columnInfo.usernameColumn );
        } else {
            proxyState.c.setString( columnInfo.usernameColumn, value );
        }
    }

    @Override
    public String realmGet$phone() {
        proxyState.e.e();
        return proxyState.c.getString( columnInfo.phoneColumn );
    }

    @Override
    public void realmSet$phone( String value ) {
        if ( proxyState.b ) {
            if ( !proxyState.f ) {
                return;
            }

            // Else, set the property value
            Row row = proxyState.c;
            if ( value == null ) {
                row.getTable().a( columnInfo.phoneColumn, row.getIndex() );
            } else {
                row.getTable().a( columnInfo.phoneColumn, row.getIndex(), value );
            }
            return;
        }

        proxyState.e.e();
        if ( value == null ) {
            proxyState.c.setNull( columnInfo.phoneColumn );
        } else {
            proxyState.c.setString( columnInfo.phoneColumn, value );
        }
    }

    @Override
    public String realmGet$email() {
        proxyState.e.e();
        return proxyState.c.getString( columnInfo.emailColumn );
    }

    @Override
    public void realmSet$email( String value ) {
        if ( proxyState.b ) {
            if ( !proxyState.f ) {
                return;
            }

            // Else, set the property value
            Row row = proxyState.c;
            if ( value == null ) {
                row.getTable().a( columnInfo.emailColumn, row.getIndex() );
            } else {
                row.getTable().a( columnInfo.emailColumn, row.getIndex(), value );
            }
            return;
        }

        proxyState.e.e();
        if ( value == null ) {
            proxyState.c.setNull( columnInfo.emailColumn );
        } else {
            proxyState.c.setString( columnInfo.emailColumn, value );
        }
    }

    @Override
    public String realmGet$rfSessionId() {
        proxyState.e.e();
        return proxyState.c.getString( columnInfo.rfSessionIdColumn );
    }

    @Override
    public void realmSet$rfSessionId( String value ) {
        if ( proxyState.b ) {
            if ( !proxyState.f ) {
                return;
            }

            // Else, set the property value
            Row row = proxyState.c;
            if ( value == null ) {
                row.getTable().a( columnInfo.rfSessionIdColumn, row.getIndex() );
            } else {
                row.getTable().a( columnInfo.rfSessionIdColumn, row.getIndex(), value );
            }
            return;
        }

        proxyState.e.e();
        if ( value == null ) {
            proxyState.c.setNull( columnInfo.rfSessionIdColumn );
        } else {
            proxyState.c.setString( columnInfo.rfSessionIdColumn, value );
        }
    }

    @Override
    public String realmGet$sessionid() {
        proxyState.e.e();
        return proxyState.c.getString( columnInfo.sessionidColumn );
    }

    @Override
    public void realmSet$sessionid( String value ) {
        if ( proxyState.b ) {
            if ( !proxyState.f ) {
                return;
            }

            // Else, set the property value
            Row row = proxyState.c;
            if ( value == null ) {
                row.getTable().a( columnInfo.sessionidColumn, row.getIndex() );
            } else {
                row.getTable().a( columnInfo.sessionidColumn, row.getIndex(), value );
            }
            return;
        }

        proxyState.e.e();
        if ( value == null ) {
            proxyState.c.setNull( columnInfo.sessionidColumn );
        } else {
            proxyState.c.setString( columnInfo.sessionidColumn, value );
        }
    }

    /**
     * The column stores a long and the cast keeps only its low 32 bits: a stored 4294967301 (2^32
     * + 5) would come back as 5.
     */
    @Override
    public int realmGet$loginmode() {
        proxyState.e.e();
        return ( int ) proxyState.c.getLong( columnInfo.loginmodeColumn );
    }

    /**
     * loginmode is primitive, so this setter has no null branch; the int widens to long for both
     * the Table and the Row write, and a negative value keeps its sign.
     */
    @Override
    public void realmSet$loginmode( int value ) {
        if ( proxyState.b ) {
            if ( !proxyState.f ) {
                return;
            }

            Row row = proxyState.c;
            row.getTable().a( columnInfo.loginmodeColumn, row.getIndex(), value );
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong( columnInfo.loginmodeColumn, value );
    }

    @Override
    public String realmGet$loginaccount() {
        proxyState.e.e();
        return proxyState.c.getString( columnInfo.loginaccountColumn );
    }

    @Override
    public void realmSet$loginaccount( String value ) {
        if ( proxyState.b ) {
            if ( !proxyState.f ) {
                return;
            }

            // Else, set the property value
            Row row = proxyState.c;
            if ( value == null ) {
                row.getTable().a( columnInfo.loginaccountColumn, row.getIndex() );
            } else {
                row.getTable().a( columnInfo.loginaccountColumn, row.getIndex(), value );
            }
            return;
        }

        proxyState.e.e();
        if ( value == null ) {
            proxyState.c.setNull( columnInfo.loginaccountColumn );
        } else {
            proxyState.c.setString( columnInfo.loginaccountColumn, value );
        }
    }

    @Override
    public String realmGet$logintc() {
        proxyState.e.e();
        return proxyState.c.getString( columnInfo.logintcColumn );
    }

    @Override
    public void realmSet$logintc( String value ) {
        if ( proxyState.b ) {
            if ( !proxyState.f ) {
                return;
            }

            // Else, set the property value
            Row row = proxyState.c;
            if ( value == null ) {
                row.getTable().a( columnInfo.logintcColumn, row.getIndex() );
            } else {
                row.getTable().a( columnInfo.logintcColumn, row.getIndex(), value );
            }
            return;
        }

        proxyState.e.e();
        if ( value == null ) {
            proxyState.c.setNull( columnInfo.logintcColumn );
        } else {
            proxyState.c.setString( columnInfo.logintcColumn, value );
        }
    }

    @Override
    public String realmGet$password() {
        proxyState.e.e();
        return proxyState.c.getString( columnInfo.passwordColumn );
    }

    @Override
    public void realmSet$password( String value ) {
        if ( proxyState.b ) {
            if ( !proxyState.f ) {
                return;
            }

            // Else, set the property value
            Row row = proxyState.c;
            if ( value == null ) {
                row.getTable().a( columnInfo.passwordColumn, row.getIndex() );
            } else {
                row.getTable().a( columnInfo.passwordColumn, row.getIndex(), value );
            }
            return;
        }

        proxyState.e.e();
        if ( value == null ) {
            proxyState.c.setNull( columnInfo.passwordColumn );
        } else {
            proxyState.c.setString( columnInfo.passwordColumn, value );
        }
    }

    @Override
    public String realmGet$userCode() {
        proxyState.e.e();
        return proxyState.c.getString( columnInfo.userCodeColumn );
    }

    @Override
    public void realmSet$userCode( String value ) {
        if ( proxyState.b ) {
            if ( !proxyState.f ) {
                return;
            }

            // Else, set the property value
            Row row = proxyState.c;
            if ( value == null ) {
                row.getTable().a( columnInfo.userCodeColumn, row.getIndex() );
            } else {
                row.getTable().a( columnInfo.userCodeColumn, row.getIndex(), value );
            }
            return;
        }

        proxyState.e.e();
        if ( value == null ) {
            proxyState.c.setNull( columnInfo.userCodeColumn );
        } else {
            proxyState.c.setString( columnInfo.userCodeColumn, value );
        }
    }

    @Override
    public String realmGet$nikeName() {
        proxyState.e.e();
        return proxyState.c.getString( columnInfo.nikeNameColumn );
    }

    @Override
    public void realmSet$nikeName( String value ) {
        if ( proxyState.b ) {
            if ( !proxyState.f ) {
                return;
            }

            // Else, set the property value
            Row row = proxyState.c;
            if ( value == null ) {
                row.getTable().a( columnInfo.nikeNameColumn, row.getIndex() );
            } else {
                row.getTable().a( columnInfo.nikeNameColumn, row.getIndex(), value );
            }
            return;
        }

        proxyState.e.e();
        if ( value == null ) {
            proxyState.c.setNull( columnInfo.nikeNameColumn );
        } else {
            proxyState.c.setString( columnInfo.nikeNameColumn, value );
        }
    }

    /**
     * cloudAvailable is primitive like loginmode, so this getter and the setter below carry no
     * null handling.
     */
    @Override
    public boolean realmGet$cloudAvailable() {
        proxyState.e.e();
        return proxyState.c.getBoolean( columnInfo.cloudAvailableColumn );
    }

    @Override
    public void realmSet$cloudAvailable( boolean value ) {
        if ( proxyState.b ) {
            if ( !proxyState.f ) {
                return;
            }

            Row row = proxyState.c;
            row.getTable().a( columnInfo.cloudAvailableColumn, row.getIndex(), value );
            return;
        }

        proxyState.e.e();
        proxyState.c.setBoolean( columnInfo.cloudAvailableColumn, value );
    }

    /**
     * Returns the same name used for the schema in createExpectedObjectSchemaInfo and for the
     * lookup in UserInfoColumnInfo; the three strings have to match.
     */
    public static String getSimpleClassName() {
        return "UserInfo";
    }

    /**
     * Holds the column index of each property, resolved against a live schema, plus
     * maxColumnIndex, which copy passes to OsObjectBuilder as its size argument.
     */
    static final class UserInfoColumnInfo extends ColumnInfo {
        long userIdColumn;
        long usernameColumn;
        long phoneColumn;
        long emailColumn;
        long rfSessionIdColumn;
        long sessionidColumn;
        long loginmodeColumn;
        long loginaccountColumn;
        long logintcColumn;
        long passwordColumn;
        long userCodeColumn;
        long nikeNameColumn;
        long cloudAvailableColumn;
        long maxColumnIndex;

        UserInfoColumnInfo( OsSchemaInfo schemaInfo ) {
            super( 13 );
            // The schema entry is fetched once under the name "UserInfo" and passed to each
            // per-property call, which receives the property name twice.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a( "UserInfo" );
            this.userIdColumn = a( "userId", "userId", objectSchemaInfo );
            this.usernameColumn = a( "username", "username", objectSchemaInfo );
            this.phoneColumn = a( "phone", "phone", objectSchemaInfo );
            this.emailColumn = a( "email", "email", objectSchemaInfo );
            this.rfSessionIdColumn = a( "rfSessionId", "rfSessionId", objectSchemaInfo );
            this.sessionidColumn = a( "sessionid", "sessionid", objectSchemaInfo );
            this.loginmodeColumn = a( "loginmode", "loginmode", objectSchemaInfo );
            this.loginaccountColumn = a( "loginaccount", "loginaccount", objectSchemaInfo );
            this.logintcColumn = a( "logintc", "logintc", objectSchemaInfo );
            this.passwordColumn = a( "password", "password", objectSchemaInfo );
            this.userCodeColumn = a( "userCode", "userCode", objectSchemaInfo );
            this.nikeNameColumn = a( "nikeName", "nikeName", objectSchemaInfo );
            this.cloudAvailableColumn = a( "cloudAvailable", "cloudAvailable", objectSchemaInfo );
            // Read from the native schema after all thirteen columns are resolved; copy later
            // hands this value to OsObjectBuilder.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex( objectSchemaInfo.a );
        }

        // Copies all column indices from src to dst.
        @Override
        public final void a( ColumnInfo src, ColumnInfo dst ) {
            // Both arguments have to be UserInfoColumnInfo; passing another ColumnInfo subclass
            // throws ClassCastException before any index is copied.
            final UserInfoColumnInfo srcInfo = ( UserInfoColumnInfo ) src;
            final UserInfoColumnInfo dstInfo = ( UserInfoColumnInfo ) dst;
            dstInfo.userIdColumn = srcInfo.userIdColumn;
            dstInfo.usernameColumn = srcInfo.usernameColumn;
            dstInfo.phoneColumn = srcInfo.phoneColumn;
            dstInfo.emailColumn = srcInfo.emailColumn;
            dstInfo.rfSessionIdColumn = srcInfo.rfSessionIdColumn;
            dstInfo.sessionidColumn = srcInfo.sessionidColumn;
            dstInfo.loginmodeColumn = srcInfo.loginmodeColumn;
            dstInfo.loginaccountColumn = srcInfo.loginaccountColumn;
            dstInfo.logintcColumn = srcInfo.logintcColumn;
            dstInfo.passwordColumn = srcInfo.passwordColumn;
            dstInfo.userCodeColumn = srcInfo.userCodeColumn;
            dstInfo.nikeNameColumn = srcInfo.nikeNameColumn;
            dstInfo.cloudAvailableColumn = srcInfo.cloudAvailableColumn;
            // maxColumnIndex is copied too, so dst ends with every value src holds.
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Only keys present in json are applied: an absent key leaves the column as created, a JSON
     * null clears a String field, and a JSON null for loginmode or cloudAvailable throws
     * IllegalArgumentException. For example {"userId":"u1","phone":null} sets userId to u1, sets
     * phone to null and leaves the other eleven fields untouched.
     */
    public static com.hikvision.hikconnect.sdk.pre.model.user.UserInfo createOrUpdateUsingJsonObject( Realm realm, JSONObject json, boolean update ) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // The UserInfo class and an empty exclude list go to realm.a, and the result is cast to
        // UserInfoRealmInterface so the realmSet$ setters can be called on it.
        com.hikvision.hikconnect.sdk.pre.model.user.UserInfo obj = realm.a( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo.class, excludeFields );
        final UserInfoRealmInterface objProxy = ( UserInfoRealmInterface ) obj;
        if ( json.has( "userId" ) ) {
            if ( json.isNull( "userId" ) ) {
                objProxy.realmSet$userId( null );
            } else {
                objProxy.realmSet$userId( ( String ) json.getString( "userId" ) );
            }
        }
        if ( json.has( "username" ) ) {
            if ( json.isNull( "username" ) ) {
                objProxy.realmSet$username( null );
            } else {
                objProxy.realmSet$username( ( String ) json.getString( "username" ) );
            }
        }
        if ( json.has( "phone" ) ) {
            if ( json.isNull( "phone" ) ) {
                objProxy.realmSet$phone( null );
            } else {
                objProxy.realmSet$phone( ( String ) json.getString( "phone" ) );
            }
        }
        if ( json.has( "email" ) ) {
            if ( json.isNull( "email" ) ) {
                objProxy.realmSet$email( null );
            } else {
                objProxy.realmSet$email( ( String ) json.getString( "email" ) );
            }
        }
        if ( json.has( "rfSessionId" ) ) {
            if ( json.isNull( "rfSessionId" ) ) {
                objProxy.realmSet$rfSessionId( null );
            } else {
                objProxy.realmSet$rfSessionId( ( String ) json.getString( "rfSessionId" ) );
            }
        }
        if ( json.has( "sessionid" ) ) {
            if ( json.isNull( "sessionid" ) ) {
                objProxy.realmSet$sessionid( null );
            } else {
                objProxy.realmSet$sessionid( ( String ) json.getString( "sessionid" ) );
            }
        }
        if ( json.has( "loginmode" ) ) {
            if ( json.isNull( "loginmode" ) ) {
                // The throw happens after earlier keys were already applied to obj, so a failure
                // here leaves an object holding the values set before it.
                throw new IllegalArgumentException( "Trying to set non-nullable field 'loginmode' to null." );
            } else {
                // getInt throws JSONException when the value cannot be read as an int, and that
                // exception leaves this method unchanged.
                objProxy.realmSet$loginmode( ( int ) json.getInt( "loginmode" ) );
            }
        }
        if ( json.has( "loginaccount" ) ) {
            if ( json.isNull( "loginaccount" ) ) {
                objProxy.realmSet$loginaccount( null );
            } else {
                objProxy.realmSet$loginaccount( ( String ) json.getString( "loginaccount" ) );
            }
        }
        if ( json.has( "logintc" ) ) {
            if ( json.isNull( "logintc" ) ) {
                objProxy.realmSet$logintc( null );
            } else {
                objProxy.realmSet$logintc( ( String ) json.getString( "logintc" ) );
            }
        }
        if ( json.has( "password" ) ) {
            if ( json.isNull( "password" ) ) {
                objProxy.realmSet$password( null );
            } else {
                objProxy.realmSet$password( ( String ) json.getString( "password" ) );
            }
        }
        if ( json.has( "userCode" ) ) {
            if ( json.isNull( "userCode" ) ) {
                objProxy.realmSet$userCode( null );
            } else {
                objProxy.realmSet$userCode( ( String ) json.getString( "userCode" ) );
            }
        }
        if ( json.has( "nikeName" ) ) {
            if ( json.isNull( "nikeName" ) ) {
                objProxy.realmSet$nikeName( null );
            } else {
                objProxy.realmSet$nikeName( ( String ) json.getString( "nikeName" ) );
            }
        }
        if ( json.has( "cloudAvailable" ) ) {
            if ( json.isNull( "cloudAvailable" ) ) {
                throw new IllegalArgumentException( "Trying to set non-nullable field 'cloudAvailable' to null." );
            } else {
                objProxy.realmSet$cloudAvailable( ( boolean ) json.getBoolean( "cloudAvailable" ) );
            }
        }
        return obj;
    }

    /**
     * android.util.JsonReader first appeared at Honeycomb, which is why the method is marked for
     * that API level.
     */
    @TargetApi( Build.VERSION_CODES.HONEYCOMB )
    public static com.hikvision.hikconnect.sdk.pre.model.user.UserInfo createUsingJsonStream( Realm realm, JsonReader reader ) throws IOException {
        // Unlike the JSONObject path, fields are collected on a plain UserInfo first and the Realm
        // only receives the finished object at the end.
        com.hikvision.hikconnect.sdk.pre.model.user.UserInfo obj = new com.hikvision.hikconnect.sdk.pre.model.user.UserInfo();
        final UserInfoRealmInterface objProxy = ( UserInfoRealmInterface ) obj;
        reader.beginObject();
        while ( reader.hasNext() ) {
            // Keys may arrive in any order and may repeat; a repeated key simply overwrites the
            // earlier value because each match calls the setter again.
            String name = reader.nextName();
            if ( name.equals( "userId" ) ) {
                if ( reader.peek() == JsonToken.NULL ) {
                    // The null token has to be consumed with skipValue before the setter runs, or
                    // the next nextName call would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$userId( null );
                } else {
                    objProxy.realmSet$userId( ( String ) reader.nextString() );
                }
            } else if ( name.equals( "username" ) ) {
                if ( reader.peek() == JsonToken.NULL ) {
                    reader.skipValue();
                    objProxy.realmSet$username( null );
                } else {
                    objProxy.realmSet$username( ( String ) reader.nextString() );
                }
            } else if ( name.equals( "phone" ) ) {
                if ( reader.peek() == JsonToken.NULL ) {
                    reader.skipValue();
                    objProxy.realmSet$phone( null );
                } else {
                    objProxy.realmSet$phone( ( String ) reader.nextString() );
                }
            } else if ( name.equals( "email" ) ) {
                if ( reader.peek() == JsonToken.NULL ) {
                    reader.skipValue();
                    objProxy.realmSet$email( null );
                } else {
                    objProxy.realmSet$email( ( String ) reader.nextString() );
                }
            } else if ( name.equals( "rfSessionId" ) ) {
                if ( reader.peek() == JsonToken.NULL ) {
                    reader.skipValue();
                    objProxy.realmSet$rfSessionId( null );
                } else {
                    objProxy.realmSet$rfSessionId( ( String ) reader.nextString() );
                }
            } else if ( name.equals( "sessionid" ) ) {
                if ( reader.peek() == JsonToken.NULL ) {
                    reader.skipValue();
                    objProxy.realmSet$sessionid( null );
                } else {
                    objProxy.realmSet$sessionid( ( String ) reader.nextString() );
                }
            } else if ( name.equals( "loginmode" ) ) {
                if ( reader.peek() == JsonToken.NULL ) {
                    reader.skipValue();
                    // skipValue runs before the throw, so the reader sits just past the null value
                    // when the exception surfaces.
                    throw new IllegalArgumentException( "Trying to set non-nullable field 'loginmode' to null." );
                } else {
                    objProxy.realmSet$loginmode( ( int ) reader.nextInt() );
                }
            } else if ( name.equals( "loginaccount" ) ) {
                if ( reader.peek() == JsonToken.NULL ) {
                    reader.skipValue();
                    objProxy.realmSet$loginaccount( null );
                } else {
                    objProxy.realmSet$loginaccount( ( String ) reader.nextString() );
                }
            } else if ( name.equals( "logintc" ) ) {
                if ( reader.peek() == JsonToken.NULL ) {
                    reader.skipValue();
                    objProxy.realmSet$logintc( null );
                } else {
                    objProxy.realmSet$logintc( ( String ) reader.nextString() );
                }
            } else if ( name.equals( "password" ) ) {
                if ( reader.peek() == JsonToken.NULL ) {
                    reader.skipValue();
                    objProxy.realmSet$password( null );
                } else {
                    objProxy.realmSet$password( ( String ) reader.nextString() );
                }
            } else if ( name.equals( "userCode" ) ) {
                if ( reader.peek() == JsonToken.NULL ) {
                    reader.skipValue();
                    objProxy.realmSet$userCode( null );
                } else {
                    objProxy.realmSet$userCode( ( String ) reader.nextString() );
                }
            } else if ( name.equals( "nikeName" ) ) {
                if ( reader.peek() == JsonToken.NULL ) {
                    reader.skipValue();
                    objProxy.realmSet$nikeName( null );
                } else {
                    objProxy.realmSet$nikeName( ( String ) reader.nextString() );
                }
            } else if ( name.equals( "cloudAvailable" ) ) {
                if ( reader.peek() == JsonToken.NULL ) {
                    reader.skipValue();
                    throw new IllegalArgumentException( "Trying to set non-nullable field 'cloudAvailable' to null." );
                } else {
                    objProxy.realmSet$cloudAvailable( ( boolean ) reader.nextBoolean() );
                }
            } else {
                // Unknown keys, including any nested object or array under them, are skipped whole
                // so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // endObject expects the closing brace, which is where the reader stands once hasNext has
        // returned false.
        reader.endObject();
        // The filled plain object is passed to realm.a with an empty ImportFlag array, and
        // whatever that call returns is this method's result.
        return realm.a( obj, new ImportFlag[0] );
    }

    /**
     * Builds a proxy bound to an existing row. The BaseRealm.f.get() context is filled with the
     * realm, the row and the UserInfo column info before the constructor runs, because
     * realm$injectObjectContext takes its state from that same context; the no-argument
     * objectContext.a() comes only after construction.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy newProxyInstance( BaseRealm realm, Row row ) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a( realm, row, realm.k().c( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo.class ), false, Collections.emptyList() );
        com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy obj = new com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns one of three things: the object itself when it already belongs to a realm whose g()
     * string equals this realm's, the proxy already recorded in cache for it, or a new managed
     * copy from copy. The update flag and flags go to copy unchanged.
     */
    public static com.hikvision.hikconnect.sdk.pre.model.user.UserInfo copyOrUpdate( Realm realm, UserInfoColumnInfo columnInfo, com.hikvision.hikconnect.sdk.pre.model.user.UserInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags ) {
        if ( object instanceof RealmObjectProxy ) {
            final RealmObjectProxy cachedRealmObject = ( RealmObjectProxy ) object;
            if ( cachedRealmObject.realmGet$proxyState().e != null ) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
                // The c fields are compared by reference; a mismatch throws before any copying,
                // even when the g() strings would match.
                if ( otherRealm.c != realm.c ) {
                    throw new IllegalArgumentException( "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance." );
                }
                // With an equal g() string no copy is made and the caller gets the very same
                // instance back.
                if ( otherRealm.g().equals( realm.g() ) ) {
                    return object;
                }
            }
        }
        BaseRealm.f.get();
        // An object met earlier in the same operation maps to the proxy made then, so a graph
        // reaching one UserInfo twice produces one row.
        RealmObjectProxy cachedRealmObject = ( RealmObjectProxy ) cache.get( object );
        if ( cachedRealmObject != null ) {
            return ( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo ) cachedRealmObject;
        }
        return copy( realm, columnInfo, object, update, cache, flags );
    }

    /**
     * The cache is checked again here because copy is public and can be called without going
     * through copyOrUpdate.
     */
    public static com.hikvision.hikconnect.sdk.pre.model.user.UserInfo copy( Realm realm, UserInfoColumnInfo columnInfo, com.hikvision.hikconnect.sdk.pre.model.user.UserInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags ) {
        RealmObjectProxy cachedRealmObject = ( RealmObjectProxy ) cache.get( newObject );
        if ( cachedRealmObject != null ) {
            return ( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo ) cachedRealmObject;
        } else {
            final UserInfoRealmInterface realmObjectSource = ( UserInfoRealmInterface ) newObject;
            Table table = realm.b( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo.class );
            // Values are handed to the builder in schema order, keyed by column index, with
            // loginmode and cloudAvailable boxed; builder.b() then yields the row that
            // newProxyInstance wraps.
            OsObjectBuilder builder = new OsObjectBuilder( table, columnInfo.maxColumnIndex, flags );
            builder.a( columnInfo.userIdColumn, realmObjectSource.realmGet$userId() );
            builder.a( columnInfo.usernameColumn, realmObjectSource.realmGet$username() );
            builder.a( columnInfo.phoneColumn, realmObjectSource.realmGet$phone() );
            builder.a( columnInfo.emailColumn, realmObjectSource.realmGet$email() );
            builder.a( columnInfo.rfSessionIdColumn, realmObjectSource.realmGet$rfSessionId() );
            builder.a( columnInfo.sessionidColumn, realmObjectSource.realmGet$sessionid() );
            builder.a( columnInfo.loginmodeColumn, Integer.valueOf( realmObjectSource.realmGet$loginmode() ) );
            builder.a( columnInfo.loginaccountColumn, realmObjectSource.realmGet$loginaccount() );
            builder.a( columnInfo.logintcColumn, realmObjectSource.realmGet$logintc() );
            builder.a( columnInfo.passwordColumn, realmObjectSource.realmGet$password() );
            builder.a( columnInfo.userCodeColumn, realmObjectSource.realmGet$userCode() );
            builder.a( columnInfo.nikeNameColumn, realmObjectSource.realmGet$nikeName() );
            builder.a( columnInfo.cloudAvailableColumn, Boolean.valueOf( realmObjectSource.realmGet$cloudAvailable() ) );
            com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy realmObject = newProxyInstance( realm, builder.b() );
            // Recording the pair once the row exists means a later lookup of the same source
            // object in this operation returns this proxy instead of making a second row.
            cache.put( newObject, realmObject );
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row without building a proxy and returns the row's key. A managed
     * object from a realm with an equal g() string is not written again; its existing row index is
     * returned instead.
     */
    public static long insert( Realm realm, com.hikvision.hikconnect.sdk.pre.model.user.UserInfo object, Map<RealmModel, Long> cache ) {
        if ( object instanceof RealmObjectProxy && ( (RealmObjectProxy) object ).realmGet$proxyState().e != null && ( ( RealmObjectProxy ) object ).realmGet$proxyState().e.g().equals( realm.g() ) ) {
            return ( ( RealmObjectProxy ) object ).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo.class );
        long tableNativePtr = table.getNativePtr();
        // Column indices come from realm.g.c for the UserInfo class, that is from the realm's live
        // schema rather than from expectedObjectSchemaInfo.
        UserInfoColumnInfo columnInfo = ( UserInfoColumnInfo ) realm.g.c( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo.class );
        long key = OsObject.createRow( table );
        // The key is cached before any field is written, so the entry exists even if a later
        // native call throws.
        cache.put( object, key );
        String realmGet$userId = ( ( UserInfoRealmInterface ) object ).realmGet$userId();
        // A null String is skipped, leaving that column as OsObject.createRow left it;
        // insertOrUpdate differs at this point by writing an explicit null.
        if ( realmGet$userId != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.userIdColumn, key, realmGet$userId, false );
        }
        String realmGet$username = ( ( UserInfoRealmInterface ) object ).realmGet$username();
        if ( realmGet$username != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.usernameColumn, key, realmGet$username, false );
        }
        String realmGet$phone = ( ( UserInfoRealmInterface ) object ).realmGet$phone();
        if ( realmGet$phone != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.phoneColumn, key, realmGet$phone, false );
        }
        String realmGet$email = ( ( UserInfoRealmInterface ) object ).realmGet$email();
        if ( realmGet$email != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.emailColumn, key, realmGet$email, false );
        }
        String realmGet$rfSessionId = ( ( UserInfoRealmInterface ) object ).realmGet$rfSessionId();
        if ( realmGet$rfSessionId != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.rfSessionIdColumn, key, realmGet$rfSessionId, false );
        }
        String realmGet$sessionid = ( ( UserInfoRealmInterface ) object ).realmGet$sessionid();
        if ( realmGet$sessionid != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.sessionidColumn, key, realmGet$sessionid, false );
        }
        // Primitive columns are always written, since loginmode and cloudAvailable have no null
        // case.
        Table.nativeSetLong( tableNativePtr, columnInfo.loginmodeColumn, key, ( ( UserInfoRealmInterface ) object ).realmGet$loginmode(), false );
        String realmGet$loginaccount = ( ( UserInfoRealmInterface ) object ).realmGet$loginaccount();
        if ( realmGet$loginaccount != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.loginaccountColumn, key, realmGet$loginaccount, false );
        }
        String realmGet$logintc = ( ( UserInfoRealmInterface ) object ).realmGet$logintc();
        if ( realmGet$logintc != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.logintcColumn, key, realmGet$logintc, false );
        }
        String realmGet$password = ( ( UserInfoRealmInterface ) object ).realmGet$password();
        if ( realmGet$password != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.passwordColumn, key, realmGet$password, false );
        }
        String realmGet$userCode = ( ( UserInfoRealmInterface ) object ).realmGet$userCode();
        if ( realmGet$userCode != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.userCodeColumn, key, realmGet$userCode, false );
        }
        String realmGet$nikeName = ( ( UserInfoRealmInterface ) object ).realmGet$nikeName();
        if ( realmGet$nikeName != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.nikeNameColumn, key, realmGet$nikeName, false );
        }
        Table.nativeSetBoolean( tableNativePtr, columnInfo.cloudAvailableColumn, key, ( ( UserInfoRealmInterface ) object ).realmGet$cloudAvailable(), false );
        return key;
    }

    /**
     * Bulk form of insert. The table, its native pointer and the column info are fetched once
     * before the loop and reused for every object; an empty iterator writes nothing.
     */
    public static void insert( Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache ) {
        Table table = realm.b( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo.class );
        long tableNativePtr = table.getNativePtr();
        UserInfoColumnInfo columnInfo = ( UserInfoColumnInfo ) realm.g.c( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo.class );
        com.hikvision.hikconnect.sdk.pre.model.user.UserInfo object = null;
        while ( objects.hasNext() ) {
            object = ( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo ) objects.next();
            // An object already in cache, whether from an earlier element of this iterator or an
            // earlier call sharing the map, is skipped, so duplicates in the iterator produce one
            // row.
            if ( !cache.containsKey( object ) ) {
                if ( object instanceof RealmObjectProxy && ( ( RealmObjectProxy ) object ).realmGet$proxyState().e != null && ( ( RealmObjectProxy ) object ).realmGet$proxyState().e.g().equals( realm.g() ) ) {
                    // A managed object from a realm with an equal g() string is only recorded with
                    // its current row index; no new row is made for it.
                    cache.put( object, ( ( RealmObjectProxy ) object ).realmGet$proxyState().c.getIndex() );
                    continue;
                }
                long key = OsObject.createRow( table );
                cache.put( object, key );
                String realmGet$userId = ( ( UserInfoRealmInterface ) object ).realmGet$userId();
                if ( realmGet$userId != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.userIdColumn, key, realmGet$userId, false );
                }
                String realmGet$username = ( ( UserInfoRealmInterface ) object ).realmGet$username();
                if ( realmGet$username != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.usernameColumn, key, realmGet$username, false );
                }
                String realmGet$phone = ( ( UserInfoRealmInterface ) object ).realmGet$phone();
                if ( realmGet$phone != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.phoneColumn, key, realmGet$phone, false );
                }
                String realmGet$email = ( ( UserInfoRealmInterface ) object ).realmGet$email();
                if ( realmGet$email != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.emailColumn, key, realmGet$email, false );
                }
                String realmGet$rfSessionId = ( ( UserInfoRealmInterface ) object ).realmGet$rfSessionId();
                if ( realmGet$rfSessionId != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.rfSessionIdColumn, key, realmGet$rfSessionId, false );
                }
                String realmGet$sessionid = ( ( UserInfoRealmInterface ) object ).realmGet$sessionid();
                if ( realmGet$sessionid != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.sessionidColumn, key, realmGet$sessionid, false );
                }
                Table.nativeSetLong( tableNativePtr, columnInfo.loginmodeColumn, key, ( ( UserInfoRealmInterface ) object ).realmGet$loginmode(), false );
                String realmGet$loginaccount = ( ( UserInfoRealmInterface ) object ).realmGet$loginaccount();
                if ( realmGet$loginaccount != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.loginaccountColumn, key, realmGet$loginaccount, false );
                }
                String realmGet$logintc = ( ( UserInfoRealmInterface ) object ).realmGet$logintc();
                if ( realmGet$logintc != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.logintcColumn, key, realmGet$logintc, false );
                }
                String realmGet$password = ( ( UserInfoRealmInterface ) object ).realmGet$password();
                if ( realmGet$password != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.passwordColumn, key, realmGet$password, false );
                }
                String realmGet$userCode = ( ( UserInfoRealmInterface ) object ).realmGet$userCode();
                if ( realmGet$userCode != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.userCodeColumn, key, realmGet$userCode, false );
                }
                String realmGet$nikeName = ( ( UserInfoRealmInterface ) object ).realmGet$nikeName();
                if ( realmGet$nikeName != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.nikeNameColumn, key, realmGet$nikeName, false );
                }
                Table.nativeSetBoolean( tableNativePtr, columnInfo.cloudAvailableColumn, key, ( ( UserInfoRealmInterface ) object ).realmGet$cloudAvailable(), false );
            }
        }
    }

    /**
     * Same shape as the single-object insert, including the early return for objects already
     * managed by this realm, and each call still makes a fresh row with OsObject.createRow. The
     * difference is that null Strings are written as explicit nulls rather than skipped, so every
     * column of the new row is set by this method.
     */
    public static long insertOrUpdate( Realm realm, com.hikvision.hikconnect.sdk.pre.model.user.UserInfo object, Map<RealmModel, Long> cache ) {
        if ( object instanceof RealmObjectProxy && ( (RealmObjectProxy) object ).realmGet$proxyState().e != null && ( ( RealmObjectProxy ) object ).realmGet$proxyState().e.g().equals( realm.g() ) ) {
            return ( ( RealmObjectProxy ) object ).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo.class );
        long tableNativePtr = table.getNativePtr();
        UserInfoColumnInfo columnInfo = ( UserInfoColumnInfo ) realm.g.c( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo.class );
        long key = OsObject.createRow( table );
        cache.put( object, key );
        String realmGet$userId = ( ( UserInfoRealmInterface ) object ).realmGet$userId();
        if ( realmGet$userId != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.userIdColumn, key, realmGet$userId, false );
        } else {
            // Writing the null explicitly makes the column's value independent of whatever
            // createRow left there.
            Table.nativeSetNull( tableNativePtr, columnInfo.userIdColumn, key, false );
        }
        String realmGet$username = ( ( UserInfoRealmInterface ) object ).realmGet$username();
        if ( realmGet$username != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.usernameColumn, key, realmGet$username, false );
        } else {
            Table.nativeSetNull( tableNativePtr, columnInfo.usernameColumn, key, false );
        }
        String realmGet$phone = ( ( UserInfoRealmInterface ) object ).realmGet$phone();
        if ( realmGet$phone != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.phoneColumn, key, realmGet$phone, false );
        } else {
            Table.nativeSetNull( tableNativePtr, columnInfo.phoneColumn, key, false );
        }
        String realmGet$email = ( ( UserInfoRealmInterface ) object ).realmGet$email();
        if ( realmGet$email != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.emailColumn, key, realmGet$email, false );
        } else {
            Table.nativeSetNull( tableNativePtr, columnInfo.emailColumn, key, false );
        }
        String realmGet$rfSessionId = ( ( UserInfoRealmInterface ) object ).realmGet$rfSessionId();
        if ( realmGet$rfSessionId != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.rfSessionIdColumn, key, realmGet$rfSessionId, false );
        } else {
            Table.nativeSetNull( tableNativePtr, columnInfo.rfSessionIdColumn, key, false );
        }
        String realmGet$sessionid = ( ( UserInfoRealmInterface ) object ).realmGet$sessionid();
        if ( realmGet$sessionid != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.sessionidColumn, key, realmGet$sessionid, false );
        } else {
            Table.nativeSetNull( tableNativePtr, columnInfo.sessionidColumn, key, false );
        }
        Table.nativeSetLong( tableNativePtr, columnInfo.loginmodeColumn, key, ( ( UserInfoRealmInterface ) object ).realmGet$loginmode(), false );
        String realmGet$loginaccount = ( ( UserInfoRealmInterface ) object ).realmGet$loginaccount();
        if ( realmGet$loginaccount != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.loginaccountColumn, key, realmGet$loginaccount, false );
        } else {
            Table.nativeSetNull( tableNativePtr, columnInfo.loginaccountColumn, key, false );
        }
        String realmGet$logintc = ( ( UserInfoRealmInterface ) object ).realmGet$logintc();
        if ( realmGet$logintc != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.logintcColumn, key, realmGet$logintc, false );
        } else {
            Table.nativeSetNull( tableNativePtr, columnInfo.logintcColumn, key, false );
        }
        String realmGet$password = ( ( UserInfoRealmInterface ) object ).realmGet$password();
        if ( realmGet$password != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.passwordColumn, key, realmGet$password, false );
        } else {
            Table.nativeSetNull( tableNativePtr, columnInfo.passwordColumn, key, false );
        }
        String realmGet$userCode = ( ( UserInfoRealmInterface ) object ).realmGet$userCode();
        if ( realmGet$userCode != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.userCodeColumn, key, realmGet$userCode, false );
        } else {
            Table.nativeSetNull( tableNativePtr, columnInfo.userCodeColumn, key, false );
        }
        String realmGet$nikeName = ( ( UserInfoRealmInterface ) object ).realmGet$nikeName();
        if ( realmGet$nikeName != null ) {
            Table.nativeSetString( tableNativePtr, columnInfo.nikeNameColumn, key, realmGet$nikeName, false );
        } else {
            Table.nativeSetNull( tableNativePtr, columnInfo.nikeNameColumn, key, false );
        }
        Table.nativeSetBoolean( tableNativePtr, columnInfo.cloudAvailableColumn, key, ( ( UserInfoRealmInterface ) object ).realmGet$cloudAvailable(), false );
        return key;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache check and same-realm skipping as the bulk
     * insert; only the null handling of the String columns differs from it.
     */
    public static void insertOrUpdate( Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache ) {
        Table table = realm.b( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo.class );
        long tableNativePtr = table.getNativePtr();
        UserInfoColumnInfo columnInfo = ( UserInfoColumnInfo ) realm.g.c( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo.class );
        com.hikvision.hikconnect.sdk.pre.model.user.UserInfo object = null;
        while ( objects.hasNext() ) {
            object = ( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo ) objects.next();
            if ( !cache.containsKey( object ) ) {
                if ( object instanceof RealmObjectProxy && ( ( RealmObjectProxy ) object ).realmGet$proxyState().e != null && ( ( RealmObjectProxy ) object ).realmGet$proxyState().e.g().equals( realm.g() ) ) {
                    cache.put( object, ( ( RealmObjectProxy ) object ).realmGet$proxyState().c.getIndex() );
                    continue;
                }
                long key = OsObject.createRow( table );
                cache.put( object, key );
                String realmGet$userId = ( ( UserInfoRealmInterface ) object ).realmGet$userId();
                if ( realmGet$userId != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.userIdColumn, key, realmGet$userId, false );
                } else {
                    Table.nativeSetNull( tableNativePtr, columnInfo.userIdColumn, key, false );
                }
                String realmGet$username = ( ( UserInfoRealmInterface ) object ).realmGet$username();
                if ( realmGet$username != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.usernameColumn, key, realmGet$username, false );
                } else {
                    Table.nativeSetNull( tableNativePtr, columnInfo.usernameColumn, key, false );
                }
                String realmGet$phone = ( ( UserInfoRealmInterface ) object ).realmGet$phone();
                if ( realmGet$phone != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.phoneColumn, key, realmGet$phone, false );
                } else {
                    Table.nativeSetNull( tableNativePtr, columnInfo.phoneColumn, key, false );
                }
                String realmGet$email = ( ( UserInfoRealmInterface ) object ).realmGet$email();
                if ( realmGet$email != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.emailColumn, key, realmGet$email, false );
                } else {
                    Table.nativeSetNull( tableNativePtr, columnInfo.emailColumn, key, false );
                }
                String realmGet$rfSessionId = ( ( UserInfoRealmInterface ) object ).realmGet$rfSessionId();
                if ( realmGet$rfSessionId != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.rfSessionIdColumn, key, realmGet$rfSessionId, false );
                } else {
                    Table.nativeSetNull( tableNativePtr, columnInfo.rfSessionIdColumn, key, false );
                }
                String realmGet$sessionid = ( ( UserInfoRealmInterface ) object ).realmGet$sessionid();
                if ( realmGet$sessionid != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.sessionidColumn, key, realmGet$sessionid, false );
                } else {
                    Table.nativeSetNull( tableNativePtr, columnInfo.sessionidColumn, key, false );
                }
                Table.nativeSetLong( tableNativePtr, columnInfo.loginmodeColumn, key, ( ( UserInfoRealmInterface ) object ).realmGet$loginmode(), false );
                String realmGet$loginaccount = ( ( UserInfoRealmInterface ) object ).realmGet$loginaccount();
                if ( realmGet$loginaccount != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.loginaccountColumn, key, realmGet$loginaccount, false );
                } else {
                    Table.nativeSetNull( tableNativePtr, columnInfo.loginaccountColumn, key, false );
                }
                String realmGet$logintc = ( ( UserInfoRealmInterface ) object ).realmGet$logintc();
                if ( realmGet$logintc != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.logintcColumn, key, realmGet$logintc, false );
                } else {
                    Table.nativeSetNull( tableNativePtr, columnInfo.logintcColumn, key, false );
                }
                String realmGet$password = ( ( UserInfoRealmInterface ) object ).realmGet$password();
                if ( realmGet$password != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.passwordColumn, key, realmGet$password, false );
                } else {
                    Table.nativeSetNull( tableNativePtr, columnInfo.passwordColumn, key, false );
                }
                String realmGet$userCode = ( ( UserInfoRealmInterface ) object ).realmGet$userCode();
                if ( realmGet$userCode != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.userCodeColumn, key, realmGet$userCode, false );
                } else {
                    Table.nativeSetNull( tableNativePtr, columnInfo.userCodeColumn, key, false );
                }
                String realmGet$nikeName = ( ( UserInfoRealmInterface ) object ).realmGet$nikeName();
                if ( realmGet$nikeName != null ) {
                    Table.nativeSetString( tableNativePtr, columnInfo.nikeNameColumn, key, realmGet$nikeName, false );
                } else {
                    Table.nativeSetNull( tableNativePtr, columnInfo.nikeNameColumn, key, false );
                }
                Table.nativeSetBoolean( tableNativePtr, columnInfo.cloudAvailableColumn, key, ( ( UserInfoRealmInterface ) object ).realmGet$cloudAvailable(), false );
            }
        }
    }

    /**
     * Copies a managed UserInfo into a plain one. A null source or a currentDepth above maxDepth
     * yields null, so with maxDepth 0 a call at depth 0 copies and a call at depth 1 returns null.
     * The cache keeps one plain copy per source together with the shallowest depth at which it was
     * reached.
     */
    public static com.hikvision.hikconnect.sdk.pre.model.user.UserInfo createDetachedCopy( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache ) {
        if ( currentDepth > maxDepth || realmObject == null ) {
            return null;
        }
        com.hikvision.hikconnect.sdk.pre.model.user.UserInfo unmanagedObject;
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get( realmObject );
        if ( cachedObject != null ) {
            // A copy cached at the same or a shallower depth is returned as it is; for example one
            // cached at depth 1 and reached again at depth 3 returns at once without re-reading
            // any field.
            if ( currentDepth >= cachedObject.a ) {
                return ( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo ) cachedObject.b;
            } else {
                // Reuse the cached object and record the lower depth.
                unmanagedObject = ( com.hikvision.hikconnect.sdk.pre.model.user.UserInfo ) cachedObject.b;
                // For example, a copy cached at depth 2 and now reached at depth 1 gets depth 1
                // recorded and then has every field below written over it again.
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new com.hikvision.hikconnect.sdk.pre.model.user.UserInfo();
            // The cache entry is made before the fields are filled, so the same source met again
            // during this call finds it.
            cache.put( realmObject, new RealmObjectProxy.a<RealmModel>( currentDepth, unmanagedObject ) );
        }
        UserInfoRealmInterface unmanagedCopy = ( UserInfoRealmInterface ) unmanagedObject;
        UserInfoRealmInterface realmSource = ( UserInfoRealmInterface ) realmObject;
        // Each value is read through the source's managed getters and written through the plain
        // object's setters; loginmode and cloudAvailable copy as primitives.
        unmanagedCopy.realmSet$userId( realmSource.realmGet$userId() );
        unmanagedCopy.realmSet$username( realmSource.realmGet$username() );
        unmanagedCopy.realmSet$phone( realmSource.realmGet$phone() );
        unmanagedCopy.realmSet$email( realmSource.realmGet$email() );
        unmanagedCopy.realmSet$rfSessionId( realmSource.realmGet$rfSessionId() );
        unmanagedCopy.realmSet$sessionid( realmSource.realmGet$sessionid() );
        unmanagedCopy.realmSet$loginmode( realmSource.realmGet$loginmode() );
        unmanagedCopy.realmSet$loginaccount( realmSource.realmGet$loginaccount() );
        unmanagedCopy.realmSet$logintc( realmSource.realmGet$logintc() );
        unmanagedCopy.realmSet$password( realmSource.realmGet$password() );
        unmanagedCopy.realmSet$userCode( realmSource.realmGet$userCode() );
        unmanagedCopy.realmSet$nikeName( realmSource.realmGet$nikeName() );
        unmanagedCopy.realmSet$cloudAvailable( realmSource.realmGet$cloudAvailable() );
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object short-circuits to the fixed text before any getter is touched.
        if ( !RealmObject.isValid( this ) ) {
           return "Invalid object";
        }
        // Produces text such as UserInfo =
        // proxy[{userId:u1},{username:null},...,{cloudAvailable:true}], with a comma between
        // fields and none after the last.
        StringBuilder stringBuilder = new StringBuilder( "UserInfo = proxy[" );
        stringBuilder.append( "{" ).append( "userId" ).append( ":" );
        stringBuilder.append( realmGet$userId() != null ? realmGet$userId() : "null" );
        stringBuilder.append( "}" ).append( "," );
        stringBuilder.append( "{" ).append( "username" ).append( ":" );
        stringBuilder.append( realmGet$username() != null ? realmGet$username() : "null" );
        stringBuilder.append( "}" ).append( "," );
        stringBuilder.append( "{" ).append( "phone" ).append( ":" );
        stringBuilder.append( realmGet$phone() != null ? realmGet$phone() : "null" );
        stringBuilder.append( "}" ).append( "," );
        stringBuilder.append( "{" ).append( "email" ).append( ":" );
        stringBuilder.append( realmGet$email() != null ? realmGet$email() : "null" );
        stringBuilder.append( "}" ).append( "," );
        stringBuilder.append( "{" ).append( "rfSessionId" ).append( ":" );
        // rfSessionId, sessionid and password print *** when set and null otherwise, so their
        // contents never reach the string; every other String field prints its value.
        stringBuilder.append( realmGet$rfSessionId() != null ? "***" : "null" );
        stringBuilder.append( "}" ).append( "," );
        stringBuilder.append( "{" ).append( "sessionid" ).append( ":" );
        stringBuilder.append( realmGet$sessionid() != null ? "***" : "null" );
        stringBuilder.append( "}" ).append( "," );
        stringBuilder.append( "{" ).append( "loginmode" ).append( ":" );
        stringBuilder.append( realmGet$loginmode() );
        stringBuilder.append( "}" ).append( "," );
        stringBuilder.append( "{" ).append( "loginaccount" ).append( ":" );
        stringBuilder.append( realmGet$loginaccount() != null ? realmGet$loginaccount() : "null" );
        stringBuilder.append( "}" ).append( "," );
        stringBuilder.append( "{" ).append( "logintc" ).append( ":" );
        stringBuilder.append( realmGet$logintc() != null ? realmGet$logintc() : "null" );
        stringBuilder.append( "}" ).append( "," );
        stringBuilder.append( "{" ).append( "password" ).append( ":" );
        stringBuilder.append( realmGet$password() != null ? "***" : "null" );
        stringBuilder.append( "}" ).append( "," );
        stringBuilder.append( "{" ).append( "userCode" ).append( ":" );
        stringBuilder.append( realmGet$userCode() != null ? realmGet$userCode() : "null" );
        stringBuilder.append( "}" ).append( "," );
        stringBuilder.append( "{" ).append( "nikeName" ).append( ":" );
        stringBuilder.append( realmGet$nikeName() != null ? realmGet$nikeName() : "null" );
        stringBuilder.append( "}" ).append( "," );
        stringBuilder.append( "{" ).append( "cloudAvailable" ).append( ":" );
        stringBuilder.append( realmGet$cloudAvailable() );
        stringBuilder.append( "}" );
        stringBuilder.append( "]" );
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the field as is, which is null until realm$injectObjectContext has run;
        // copyOrUpdate, insert and insertOrUpdate dereference it for any RealmObjectProxy they
        // receive.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal proxies always hash alike;
        // no field value takes part.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ( ( realmName != null ) ? realmName.hashCode() : 0 );
        result = 31 * result + ( ( tableName != null ) ? tableName.hashCode() : 0 );
        // Folds the 64-bit row index into 32 bits: index 5 adds 5, while 4294967297 (2^32 + 1)
        // gives (2^32 + 1) ^ 1 = 2^32, whose int cast is 0. With null realm and table names and
        // index 5 the result is 31 * (31 * (31 * 17)) + 5 = 506452.
        result = 31 * result + ( int ) ( rowIndex ^ ( rowIndex >>> 32 ) );
        return result;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        // getClass has to match exactly, so a plain UserInfo never equals a proxy even when every
        // field value agrees.
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        // The cast cannot fail here because the class check above has already passed.
        com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy aUserInfo = ( com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy) o;

        String path = proxyState.e.g();
        String otherPath = aUserInfo.proxyState.e.g();
        // Two null g() strings count as equal; one null and one non-null do not, and the table
        // names below follow the same rule.
        if ( ( path != null ) ? !path.equals( otherPath ) : ( otherPath != null ) ) {
            return false;
        }

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aUserInfo.proxyState.c.getTable().b();
        if ( ( tableName != null ) ? !tableName.equals( otherTableName ) : ( otherTableName != null ) ) {
            return false;
        }

        // Once realm and table agree, only the row index decides; field contents are never
        // compared.
        return proxyState.c.getIndex() == aUserInfo.proxyState.c.getIndex();
    }
}
