#!/bin/sh
# Starts the backend stand-in in the background on 127.0.0.1 and waits until it listens.
# Port: CEM_STUB_PORT (default 8090). Log (with the SMS and e-mail codes): target/backend-PORT.log.
# Extra JVM options (e.g. -Dcem.stub.tokenTtl=60, access-token lifetime in seconds): JAVA_OPTS.
# Stop it with: kill "$(cat stubs/backend/target/backend-8090.pid)"
set -e
D=$(cd "$(dirname "$0")" && pwd)
PORT=${CEM_STUB_PORT:-8090}
LOG="$D/target/backend-$PORT.log"
PIDF="$D/target/backend-$PORT.pid"
if [ -f "$PIDF" ] && kill -0 "$(cat "$PIDF")" 2>/dev/null; then echo "backend stub already runs on $PORT (log $LOG)"; exit 0; fi
mvn -q -B -o -f "$D/pom.xml" compile >/dev/null 2>&1 || mvn -q -B -f "$D/pom.xml" compile
CEM_STUB_PORT=$PORT nohup java $JAVA_OPTS -cp "$D/target/classes:$(cat "$D/target/classpath.txt")" stub.Backend >"$LOG" 2>&1 &
PID=$!
echo $PID >"$PIDF"
i=0
until grep -q "listening on" "$LOG" 2>/dev/null; do
  i=$((i + 1))
  if ! kill -0 $PID 2>/dev/null || [ $i -gt 150 ]; then echo "backend stub did not start, see $LOG" >&2; exit 1; fi
  sleep 0.2
done
echo "backend stub on http://127.0.0.1:$PORT/ (log $LOG)"
