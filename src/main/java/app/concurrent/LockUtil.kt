/*
 * Runs a block under a lock and releases it in finally, even if the block throws.
 * ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so the write helper drops
 * this thread's read holds first, then retakes them before unlocking.
 */
package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

object LockUtil {


    inline fun <T> withReadLock(lock: ReentrantReadWriteLock, action: () -> T): T {

        val readLock = lock.readLock()

        readLock.lock()

        try {
            return action()
        }finally {

            readLock.unlock()
        }
    }

    inline fun <T> withWriteLock(lock: ReentrantReadWriteLock, action: () -> T): T {

        val readLock = lock.readLock()

        // Read holds of this thread are released before taking the write lock and restored afterwards
        val readCount = if(lock.writeHoldCount == 0) lock.readHoldCount else 0

        for (i in 0 until readCount) {

            readLock.unlock()
        }

        val writeLock = lock.writeLock()

        writeLock.lock()

        try {

            return action()
        } finally {

            // Retaking reads while the write lock is still held is an allowed downgrade, so no
            // other writer can run in between.
            for (i in 0 until readCount) {

                readLock.lock()
            }

            writeLock.unlock()

        }
    }

    inline fun <T> withLock(lock: Lock, action: () -> T): T {
        lock.lock()
        try {
            return action()
        }
        finally {
            lock.unlock()
        }
    }
}
