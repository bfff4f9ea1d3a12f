/*
 * Builds a map from column name to ColumnEntity for an entity class by reflecting over its
 * declared fields and those of each superclass up to Object. mapColumns creates the map and calls
 * collectColumns, which adds each non-static, non-transient field that has a Column annotation and
 * a type with a column converter, then recurses into the superclass.
 */
package db.mapping;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xutils.common.util.LogUtil;
import org.xutils.db.annotation.Column;
import org.xutils.db.converter.ColumnConverterFactory;
import org.xutils.db.table.ColumnEntity;

public final class ColumnMapper {

    /**
     * Any exception while reflecting ends the walk for this class and its superclasses; it is
     * logged, and columns already added stay in the map.
     */
    public static void collectColumns(Class<?> entityType, HashMap<String, ColumnEntity> columnDaoMap) {
        if (Object.class.equals(entityType)) return;

        try {
            Field[] fields = entityType.getDeclaredFields();
            for (Field field : fields) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers)
                        || Modifier.isTransient(modifiers)) {
                    continue;
                }

                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    if (ColumnConverterFactory.isSupportColumnConverter(field.getType())) {
                        ColumnEntity columnEntity = new ColumnEntity(entityType, field, column);
                        // Columns found in subclasses win over those of superclasses
                        if (!columnDaoMap.containsKey(columnEntity.getName())) {
                            columnDaoMap.put(columnEntity.getName(), columnEntity);
                        }
                    }
                }
            }

            collectColumns(entityType.getSuperclass(), columnDaoMap);

        } catch (Throwable ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
    }

    public static LinkedHashMap<String, ColumnEntity> mapColumns(Class<?> entityType) {
        // Insertion order follows the walk: the subclass's fields first, in getDeclaredFields
        // order, then each superclass in turn.
        final LinkedHashMap<String, ColumnEntity> entityMap = new LinkedHashMap<String, ColumnEntity>();
        collectColumns(entityType, entityMap);
        return entityMap;
    }


}
