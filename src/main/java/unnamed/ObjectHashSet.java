/*
 * Open-addressing hash set with linear probing: elements sit directly in a power-of-two array,
 * hash of hashCode masked to the size picks a slot, and collisions step to the next slot, wrapping
 * to 0. add doubles the table through resize once size reaches threshold. remove leaves no
 * tombstones: shiftBack pulls later members of the probe run into the gap, so probes that stop at
 * an empty slot still find them.
 */
package unnamed;

import io.reactivex.rxjava3.internal.util.Pow2;

public final class ObjectHashSet<T> {
    /**
     * 元素个数
     */
    public int size;
    /**
     * 哈希表元素数组
     */
    public T[] table;
    /**
     * 容量-1
     */
    public int mask;
    /**
     * 阈值
     */
    public int threshold;
    /**
     * 初始化负载因子
     */
    public final float loadFactor;
    /**
     * Multiplier that hash applies to every hashCode before the mask picks a slot.
     */
    private static final int HASH_MULTIPLIER = 0x9e3779b9;


    public ObjectHashSet() {
        this(16, 0.75F);
    }

    public ObjectHashSet(int capacity) {
        this(capacity, 0.75F);
    }

    /**
     * 根据当前容量创建元素数组，并计算阈值
     *
     * @param initialCapacity：初始化时容量
     * @param loadFactor：负载因子
     */
    public ObjectHashSet(int initialCapacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Rounds up to a power of two, e.g. 10 gives 16, so mask 15 keeps the low bits and the
        // threshold at 0.75 is 12.
        initialCapacity = Pow2.roundToPowerOfTwo(initialCapacity);
        mask = initialCapacity - 1;
        threshold = (int) (loadFactor * initialCapacity);
        table = (T[]) new Object[initialCapacity];
    }


    public static int hash(final int i) {
        int h;
        // Multiplies, then XORs the high 16 bits into the low ones so bits above the mask still
        // affect the slot.
        return (h = i * HASH_MULTIPLIER) ^ h >>> 16;
    }

    /**
     * 添加元素
     */
    public boolean add(T value) {
        T[] table = this.table;
        int mask = this.mask;
        // A null value cannot be added, because hashCode is called on it.
        int hashCode = value.hashCode();
        int pos = hash(hashCode) & mask;
        T item = table[pos];
        if (item != null) {//该位置已有元素
            if (item.equals(value)) {//如果被插入的元素与目前元素相同，就不插入
                return false;
            }
            for (; ; ) {
                //有冲突就找下一个位置
                pos = (pos + 1) & mask;
                item = table[pos];
                //下一个位置为空，那么就在下一个位置插入
                if (item == null) {
                    break;
                }
                //如果被插入的元素与下一个位置元素相同，就不插入
                if (item.equals(value)) {
                    return false;
                }
            }
        }

        table[pos] = value;
        // With loadFactor below 1 this keeps at least one slot empty, which is what stops the
        // probe loops in add and remove.
        if (++size >= threshold) {//如果存在的元素比阈值要大，就要扩容
            resize();
        }
        return true;
    }

    /**
     * 返回HashSet的元素数组
     */
    public Object[] getTable() {
        // Returns the backing array itself, null slots included.
        return table;
    }


    /**
     * 扩容
     */
    public void resize() {
        T[] oldTable = this.table;
        int oldCapacity = oldTable.length;
        // Doubles the capacity, e.g. 16 slots give newMask 31 and 32 slots.
        int newMask = (oldCapacity << 1) - 1;
        int newCapacity = newMask + 1;
        T[] newTable = (T[]) new Object[newCapacity];
        // Walks oldTable from its last index downward, skipping nulls, and stops once size
        // elements have been moved.
        for (int i = size; i-- > 0; ) {
            while (oldTable[--oldCapacity] == null) ;
            int pos = hash(oldTable[oldCapacity].hashCode()) & newMask;
            // No equals check is needed here, since the old table held no duplicates.
            if (newTable[pos] != null) {
                while (newTable[pos = (pos + 1) & newMask] != null) ;
            }
            newTable[pos] = oldTable[oldCapacity];
        }
        mask = newMask;
        // E.g. 32 slots at 0.75 give a threshold of 24.
        threshold = (int) (newCapacity * loadFactor);
        table = newTable;
    }

    /**
     * 删除value
     */
    public boolean remove(T key) {
        T[] table = this.table;
        int mask = this.mask;
        int hashCode = key.hashCode();
        int pos = hash(hashCode) & mask;
        T item = table[pos];
        if (item == null) {//如果当前要删除的key在哈希表元素数组中的位置，正好是空的，就不删除了
            return false;
        }
        if (item.equals(key)) {//如果当前位置元素就是要删除的元素，那直接删除就
            return shiftBack(pos, table, mask);
        }
        for (; ; ) {
            pos = (pos + 1) & mask;//下一个位置
            item = table[pos];
            if (item == null) {//如果下一个位置是空的，说明没有要删除的元素
                return false;
            }
            if (item.equals(key)) {//找到了要删除的key
                break;
            }
        }
        return shiftBack(pos, table, mask);
    }

    /**
     * 移除target元素后，把之后同一冲突链上的元素向前移动填补空位
     *
     * @param target：被删除的元素位置
     * @param table：元素组数
     * @param mask：容量大小-1
     */
    public boolean shiftBack(int target, T[] table, int mask) {
        // Only ever returns true; remove calls it after finding the element.
        size--;
        for (; ; ) {
            int next = (target + 1) & mask;//下个元素对应的数组索引
            for (; ; ) {
                T item = table[next];
                if (item == null) {//如果该索引上没有元素，说明冲突链结束，清空空位即可
                    table[target] = null;
                    return true;
                }
                //算出该元素理想的位置
                int ideal = hash(item.hashCode()) & mask;
                // Moves item into the gap only if its home slot lies outside the cyclic range
                // (target, next]; e.g. with gap 3, an item at 5 with home 4 stays while one with
                // home 2 moves; wrapped, gap 14 and next 1, home 13 moves.
                if (target <= next
                        ? target >= ideal || ideal > next
                        : target >= ideal && ideal > next) {
                    //该元素可以移到空位上，空位随之移到该元素原来的位置
                    table[target] = item;
                    // The gap moves to where item was, and scanning resumes from the slot after
                    // it.
                    target = next;
                    break;
                }
                // This item must stay, since moving it before its home would hide it from lookups.
                next = (next + 1) & mask;
            }
        }
    }

    public int getSize() {
        return size;
    }

}
