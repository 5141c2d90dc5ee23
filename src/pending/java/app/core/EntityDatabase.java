/*
 * Maps entity objects to SQLite rows by reflection. The TableName annotation on the class names
 * the table. Each field with ColumnInfo2 gives a column name and a numeric type code that picks
 * how the value is read or written. Instance methods lock on config, open a connection through
 * helper, run one insert, update or query, then close the connection and null the field. save is a
 * query followed by either an insert or an update.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EntityDatabase {
	/**
	 * getInstance reads and fills this cache while holding the class lock, so each class gets one
	 * provider.
	 */
	public static Map<Class<? extends SchemaProvider>, SchemaProvider> instances = 
		new HashMap<Class<? extends SchemaProvider>, SchemaProvider>();
	
	/**
	 * The update, insert and query paths close this and reset it to null in their finally blocks.
	 */
	public SQLiteDatabase database;
	public DatabaseHelper helper;
	public SchemaProvider config;
	
	

	/**
	 * Type codes: 1 short, 2 int, 3 float, 4 double, 5 long, 6 String, 7 byte array. Any other
	 * code, or a field without the annotation, adds nothing. The code must match the field's Java
	 * type, because a mismatch makes Field.getInt and similar getters throw
	 * IllegalArgumentException, which is not caught here.
	 */
	public static void putField (Object object, Field field, ContentValues values) {
		Annotation annotation = field.getAnnotation(ColumnInfo2.class);
		if (annotation == null)
			return ;
		ColumnInfo2 info = (ColumnInfo2) annotation;
				

		try {
			switch (info.type()) {
			case 3:
					float fvalue = field.getFloat(object);
					values.put(info.name(), fvalue);
					break;
			case 1:
					short cvalue = field.getShort(object);
					values.put(info.name(), cvalue);
					break;
			case 2:
					int ivalue = field.getInt(object);
					values.put(info.name(), ivalue);
					break;
			case 4:
					double dvalue = field.getDouble(object);
					values.put(info.name(), dvalue);
					break;
			case 5:
					long lvalue = field.getLong(object);
					values.put(info.name(), lvalue);
					break;
			case 6:
					String svalue = (String)field.get(object);
					values.put(info.name(), svalue);
					break;
			case 7:
					byte[] bvalue = (byte[])field.get(object);
					values.put(info.name(), bvalue);
					break;
			default:

				break;
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * The first request for a class creates it through its accessible no-argument constructor.
	 */
	public static synchronized SchemaProvider getInstance(
			Class<? extends SchemaProvider> clazz) 
			throws IllegalAccessException, InstantiationException {
			if (instances.get(clazz) == null )
				instances.put(clazz, clazz.newInstance());
			return instances.get(clazz);
	}

	

	public EntityDatabase(Context context, SchemaProvider config) {
		// note that we are using the application context, not the activity or service context 
		try {
			this.helper = new DatabaseHelper(  context.getApplicationContext(),
					config.getTableName(),
					config);
		} catch (Throwable err) {
			// If the helper cannot be built, helper stays null. getWritableDb and getReadableDb
			// then report the resulting exception and return null, so each operation does nothing.
			err.printStackTrace();
		}
		// Set outside the try because every instance method synchronizes on config.
		this.config = config;
	}
	

	/**
	 * condition is a WHERE clause with no bound arguments, and a null condition makes SQLite
	 * update every row.
	 */
	public final <T> void updateRow ( 
								String condition,
								Object object) {
		synchronized (config) {
			if (object == null ) return ;
				
			TableName tableName = getTableInfo(object.getClass());
			String tableNameString = getTableName(tableName);
			if (TextUtils.isEmpty(tableNameString))return ;
			
			ContentValues values = toContentValues(object, tableName);							
			// Reopens a read-only connection left over from a query, because an update needs a
			// writable one.
			database = getWritableDb();
			if (database == null) return ;
			try {
				database.update( tableNameString, 
						values, 
						condition, 
						null);
			} catch (Throwable e) {
				ErrorLogger.report(e, "dbs", "udd");
			} finally {
				if (database != null) {
					database.close();
					database = null;
				}
			}
		}	
	}
	
	
	/**
	 * Selects all columns, with condition as the WHERE clause, and builds one T per row through
	 * readRow. A null condition or an unannotated class gives an empty list. If readRow throws
	 * partway, the error is reported and the rows read before it are returned.
	 */
	public final <T>List<T> queryList (String condition, Class<T> clazz) {
		synchronized (config) {

		
			List<T> list = new ArrayList<T>();			
						 
			TableName tableAnnotation = getTableInfo(clazz);
			String tableNameString = getTableName(tableAnnotation);
		
			// An already open connection is reused, whether it is readable or writable.
			if (database == null)
				database = getReadableDb();
			if (database == null) 
				return list;
			if (TextUtils.isEmpty(tableNameString)) return list;
			if (condition == null ) return list;
	
			Cursor cursor = null;
			try {
				cursor = database.query ( tableNameString, 
								null, 
								condition, 
								null, 
								null,
								null, 
								null);
				if (cursor == null ) {
					database.close();
					database = null;
				} else {
						while (cursor.moveToNext()) {
							 T entity = readRow(cursor, clazz, tableAnnotation);
							 list.add(entity);
						}
				}
			} catch (Throwable e) {
				ErrorLogger.report(e, "dbs", "sld");
			} finally {
	
				if (cursor != null) {
					try {
						cursor.close();
					} catch (Throwable e) {
						ErrorLogger.report(e, "dbs", "sld");
					}
				}
				if (database != null) {
					try {
						database.close();
						database = null;
					} catch (Throwable e) {
						 ErrorLogger.report(e, "dbs", "sld");
					}
				}
			}
			
			return list;
		}
	}
	

	
	/**
	 * Returns a writable database, reopening it if the current one is missing or read-only.
	 */
	public final SQLiteDatabase getWritableDb () {
		try {
			// The read-only handle is closed before it is replaced.
			if ((database == null) 
					|| database.isReadOnly()) {
				
				if (database != null)
					database.close();
				
				database = helper.getWritableDatabase();
				
			}
		} catch (Throwable e) {
			 ErrorLogger.report(e, "dbs", "gwd");
		}
		return database;
	}
	
	public final SQLiteDatabase getReadableDb () {
		try {
			if (database == null) {
				database = helper.getReadableDatabase();			
			}
		} catch (Throwable e) {
			 ErrorLogger.report(e, "dbs", "grd");
		}
		
		return database;
	}
	


	/**
	 * setAccessible lets private annotated fields be read.
	 */
	public static ContentValues toContentValues (Object object, TableName tableAnnotation){
		
		ContentValues values = new ContentValues();
		
		Field[] fields 
				= getFieldsOf(object.getClass(), tableAnnotation.includeSuper());
		
		
		for (Field field: fields) {
			field.setAccessible(true);
			putField(object, field, values);
		}
	
		return values;
	}


	/**
	 * A null result is treated as "no table" by callers that use TextUtils.isEmpty.
	 */
	public static <T> String getTableName (TableName tableName) {
		if (tableName == null ) return null;
		String tablename = tableName.tableName();
		return tablename;
	}
	/**
	 * Null when the class lacks TableName.
	 */
	public static <T> TableName getTableInfo (Class<T> clazz) {
		boolean candidate = clazz.isAnnotationPresent(TableName.class);
		if (!candidate) return null;
		
		Annotation annotation = clazz.getAnnotation(TableName.class);
		return (TableName)annotation;
	}
	
	/**
	 * Uses the caller's open database and neither opens nor closes it; the row id returned by
	 * insert is ignored.
	 */
	public static <T> void insertRow (SQLiteDatabase database, 
									  T entity) {
		
		TableName tableAnnotation = getTableInfo(entity.getClass());		
		String tableName = getTableName(tableAnnotation);
		if (TextUtils.isEmpty(tableName)) return ;
		
		if (database == null) return;
		

		database.insert(tableName, null, toContentValues(entity, tableAnnotation));
	}
	
	
	public static Field[] getFieldsOf (Class<?> clazz, boolean includeSuper) {
		
		if (clazz == null ) 
			return null;
		 
		// When true, the direct superclass's fields are used after the class's own fields.
		if (includeSuper) {
			// Only the direct superclass is added. For example, 2 own fields and 3 inherited ones
			// give a 5-element array with the inherited fields at indices 2 to 4.
			Field[] own = clazz.getDeclaredFields(), inherited = clazz.getSuperclass().getDeclaredFields();
			Field[] all = java.util.Arrays.copyOf(own, own.length + inherited.length);
			System.arraycopy(inherited, 0, all, own.length, inherited.length);
			return all;
		} else 
			return clazz.getDeclaredFields();
	}
	

	
	/**
	 * Builds T through its no-argument constructor, which may be private. Fields whose column is
	 * missing, or whose type code is not 1 to 7, keep their constructed values. table must not be
	 * null.
	 */
	public static <T> T readRow (Cursor cursor, 
								    Class<T> clazz,
								    TableName table)  
								throws IllegalAccessException, InstantiationException, 
								NoSuchMethodException, InvocationTargetException  {
		

		Field[] fields = getFieldsOf(clazz,table.includeSuper());
		
		Constructor<T> construct = clazz.getDeclaredConstructor();
		construct.setAccessible(true);
		T entity = construct.newInstance();
		
		
		for (Field field: fields) {
			field.setAccessible(true);
			Annotation annotation = field.getAnnotation(ColumnInfo2.class);			
			if (annotation == null ) continue;
			
			ColumnInfo2 info = (ColumnInfo2) annotation;
			int type = info.type();			
			int column = cursor.getColumnIndex(info.name());
			if (column < 0) continue;
			Object value;
			
			// Codes match putField; primitives arrive boxed, and Field.set unboxes them.
			switch (type) {
			case 6:
				value = cursor.getString(column);
				break;
			case 3:
				value = cursor.getFloat(column);
				break;
			case 1:
					value = cursor.getShort(column);					
					break;
			case 2:
					value = cursor.getInt(column);
					break;
			case 4:
					value = cursor.getDouble(column);
					break;
			case 5:
					value = cursor.getLong(column);
					break;
			// Sets the blob directly and skips the shared set below.
			case 7:
					byte[] bvalue = cursor.getBlob(column);
					field.set(entity, bvalue);
					continue;
			default:
					continue;
			}
				field.set(entity, value);			
		}
		
		return entity;
	}
	
	/**
	 * Forwards to queryList; insertNew and updateRecord forward the same way.
	 */
	public final <T>List<T> findAll (String condition, Class<T> clazz) {
		return queryList(condition, clazz);
	}
	

	public final <T> void insertNew (T entity) {
		insertRecord(entity);		
	}
	
	
	public final <T> void updateRecord (String condition, Object entity) {
		updateRow(condition, entity);
	}
	
	
	/**
	 * Inserts the model if no row matches the condition, otherwise updates the matching rows.
	 * 
	 * @param model
	 * @param condition
	 */
	public final void save (Object model, String condition) {
		// The nested calls lock config again, which is safe because Java monitors are reentrant.
		// Holding the lock keeps the check and the write together.
		synchronized (config) {
			List<?> list = findAll(condition, model.getClass());
			// A null condition yields an empty list here, so the model is inserted.
			if (list == null || list.size() == 0) {
				insertNew(model);
			} else 	{
				updateRecord(condition, model);
			}			
		}
	}
	
	
	/**
	 * The connection is closed even if the insert throws, and failures are reported rather than
	 * thrown.
	 */
	public final <T> void insertRecord (T entity) {
		synchronized (config) {
			database = getWritableDb();
			if (database == null ) return;
			
			try {
				EntityDatabase.insertRow(database, entity);
			} catch (Throwable e	) {
				ErrorLogger.report(e, "dbs", "itd");
			} finally {
				if (database != null) {
					database.close();
					database = null;
				}
			}
		}

	}
}
